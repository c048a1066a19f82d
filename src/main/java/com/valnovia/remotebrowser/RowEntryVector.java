/*
 * Presents a native vector of rows as a java.util.List. AbstractList supplies iteration, search
 * and bulk operations on top of get, set, add, remove and size, each of which calls into the
 * native vector. Structural changes bump modCount, so iterators from AbstractList fail fast after
 * them. Returned rows differ in ownership: get gives a view into the vector, while remove and set
 * hand back an owned row.
 */
package com.valnovia.remotebrowser;

import java.util.AbstractList;
import java.util.RandomAccess;

public class RowEntryVector extends AbstractList<RowEntry> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RowEntryVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RowEntryVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RowEntryVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RowEntryVector(RowEntry[] initialElements) {
    this();
    // Reserving the array length first lets the adds run without repeated native growth.
    reserve(initialElements.length);

    for (RowEntry element : initialElements) {
      add(element);
    }
  }

  public RowEntryVector(Iterable<RowEntry> initialElements) {
    // An Iterable has no known size, so nothing is reserved here.
    this();
    for (RowEntry element : initialElements) {
      add(element);
    }
  }

  public RowEntry get(int index) {
    return doGet(index);
  }

  public RowEntry set(int index, RowEntry e) {
    // set does not touch modCount because it does not change the size.
    return doSet(index, e);
  }

  public boolean add(RowEntry e) {
    // Counts as a structural change, so open iterators throw ConcurrentModificationException on
    // their next step.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, RowEntry e) {
    modCount++;
    doAdd(index, e);
  }

  public RowEntry remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public RowEntryVector() {
    this(RemoteBrowserWrapperJNI.new_RowEntryVector__SWIG_0(), true);
  }

  public RowEntryVector(RowEntryVector other) {
    this(RemoteBrowserWrapperJNI.new_RowEntryVector__SWIG_1(RowEntryVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.RowEntryVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.RowEntryVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.RowEntryVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.RowEntryVector_clear(swigCPtr, this);
  }

  public RowEntryVector(int count, RowEntry value) {
    this(RemoteBrowserWrapperJNI.new_RowEntryVector__SWIG_2(count, RowEntry.getCPtr(value), value), true);
  }

  private int doSize() {
    return RemoteBrowserWrapperJNI.RowEntryVector_doSize(swigCPtr, this);
  }

  private void doAdd(RowEntry x) {
    RemoteBrowserWrapperJNI.RowEntryVector_doAdd__SWIG_0(swigCPtr, this, RowEntry.getCPtr(x), x);
  }

  private void doAdd(int index, RowEntry x) {
    RemoteBrowserWrapperJNI.RowEntryVector_doAdd__SWIG_1(swigCPtr, this, index, RowEntry.getCPtr(x), x);
  }

  private RowEntry doRemove(int index) {
    // Owning wrapper: the removed row is freed when this wrapper is deleted or collected.
    return new RowEntry(RemoteBrowserWrapperJNI.RowEntryVector_doRemove(swigCPtr, this, index), true);
  }

  private RowEntry doGet(int index) {
    // Non-owning wrapper over the element inside the vector, so keep the vector alive while it is
    // in use.
    return new RowEntry(RemoteBrowserWrapperJNI.RowEntryVector_doGet(swigCPtr, this, index), false);
  }

  private RowEntry doSet(int index, RowEntry val) {
    // The replaced row comes back owned by the caller, matching the List contract of returning the
    // old element.
    return new RowEntry(RemoteBrowserWrapperJNI.RowEntryVector_doSet(swigCPtr, this, index, RowEntry.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    RemoteBrowserWrapperJNI.RowEntryVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
