/*
 * Wraps a native vector of EnumValue elements as a java.util List, so standard list code can read
 * and edit it while every element stays in native memory. Each list operation passes the stored
 * native pointer and this object to a RemoteBrowserWrapperJNI call, with get, set, add and remove
 * routed through private do-helpers. The handle pairs that pointer with an ownership flag. delete
 * frees native storage only when the flag is set and then zeroes the pointer, and finalize calls
 * delete when the object is collected. Each returned element gets a new wrapper per call, and
 * whether that wrapper owns the element depends on whether it left the vector.
 */
package com.valnovia.remotebrowser;

import java.util.AbstractList;
import java.util.RandomAccess;

public class EnumValueVector extends AbstractList<EnumValue> implements RandomAccess {
  /**
   * True when this object must free the native vector; it is cleared before the native delete so
   * that a second delete call cannot free the vector twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected EnumValueVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EnumValueVector obj) {
    // A null vector maps to pointer 0, which delete treats as already released.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_EnumValueVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EnumValueVector(EnumValue[] initialElements) {
    this();
    // Sizes native capacity to the array length before the elements are appended one by one.
    reserve(initialElements.length);

    for (EnumValue element : initialElements) {
      add(element);
    }
  }

  public EnumValueVector(Iterable<EnumValue> initialElements) {
    this();
    for (EnumValue element : initialElements) {
      add(element);
    }
  }

  public EnumValue get(int index) {
    return doGet(index);
  }

  public EnumValue set(int index, EnumValue e) {
    return doSet(index, e);
  }

  public boolean add(EnumValue e) {
    // Bumping modCount lets iterators inherited from AbstractList fail fast with
    // ConcurrentModificationException if the list changes structurally during iteration.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, EnumValue e) {
    modCount++;
    doAdd(index, e);
  }

  public EnumValue remove(int index) {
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

  public EnumValueVector() {
    this(RemoteBrowserWrapperJNI.new_EnumValueVector__SWIG_0(), true);
  }

  public EnumValueVector(EnumValueVector other) {
    this(RemoteBrowserWrapperJNI.new_EnumValueVector__SWIG_1(EnumValueVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.EnumValueVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.EnumValueVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.EnumValueVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EnumValueVector_clear(swigCPtr, this);
  }

  public EnumValueVector(int n, EnumValue value) {
    this(RemoteBrowserWrapperJNI.new_EnumValueVector__SWIG_2(n, EnumValue.getCPtr(value), value), true);
  }

  private int doSize() {
    return RemoteBrowserWrapperJNI.EnumValueVector_doSize(swigCPtr, this);
  }

  private void doAdd(EnumValue x) {
    RemoteBrowserWrapperJNI.EnumValueVector_doAdd__SWIG_0(swigCPtr, this, EnumValue.getCPtr(x), x);
  }

  private void doAdd(int index, EnumValue x) {
    RemoteBrowserWrapperJNI.EnumValueVector_doAdd__SWIG_1(swigCPtr, this, index, EnumValue.getCPtr(x), x);
  }

  private EnumValue doRemove(int index) {
    // The removed element comes back with ownership true, so the new Java wrapper is responsible
    // for freeing it.
    return new EnumValue(RemoteBrowserWrapperJNI.EnumValueVector_doRemove(swigCPtr, this, index), true);
  }

  private EnumValue doGet(int index) {
    // Ownership false: the wrapper refers to the element still held in the vector and never frees
    // it, so how long it stays valid depends on that vector.
    return new EnumValue(RemoteBrowserWrapperJNI.EnumValueVector_doGet(swigCPtr, this, index), false);
  }

  private EnumValue doSet(int index, EnumValue val) {
    // The replaced value comes back with ownership true, unlike the element returned by get.
    return new EnumValue(RemoteBrowserWrapperJNI.EnumValueVector_doSet(swigCPtr, this, index, EnumValue.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    RemoteBrowserWrapperJNI.EnumValueVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
