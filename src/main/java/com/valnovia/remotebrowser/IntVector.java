/*
 * Presents a native vector of int as a List of Integer. The list methods box and unbox values and
 * pass them, together with the stored native pointer, to RemoteBrowserWrapperJNI. The handle frees
 * native storage through delete only when it owns that storage. Unlike EnumValueVector, elements
 * cross as plain int values, so get, set and remove return numbers with no tie to native memory.
 */
package com.valnovia.remotebrowser;

import java.util.AbstractList;
import java.util.RandomAccess;

public class IntVector extends AbstractList<Integer> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntVector(int[] initialElements) {
    this();
    // Native capacity is set to the array length before the elements are appended one by one.
    reserve(initialElements.length);

    for (int element : initialElements) {
      add(element);
    }
  }

  public IntVector(Iterable<Integer> initialElements) {
    this();
    for (Integer element : initialElements) {
      // A null element fails with NullPointerException when it is unboxed for doAdd, before any
      // native call is made.
      add(element);
    }
  }

  public Integer get(int index) {
    return doGet(index);
  }

  public Integer set(int index, Integer e) {
    // Unboxing e for doSet means a null value throws NullPointerException; otherwise the previous
    // value at index is returned.
    return doSet(index, e);
  }

  public boolean add(Integer e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Integer e) {
    modCount++;
    doAdd(index, e);
  }

  public Integer remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    // AbstractList calls this, for example from clear on a subList, with fromIndex inclusive and
    // toIndex exclusive.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public IntVector() {
    this(RemoteBrowserWrapperJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(IntVector other) {
    this(RemoteBrowserWrapperJNI.new_IntVector__SWIG_1(IntVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.IntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.IntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.IntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.IntVector_clear(swigCPtr, this);
  }

  public IntVector(int n, int value) {
    // Creates a vector holding n copies of value.
    this(RemoteBrowserWrapperJNI.new_IntVector__SWIG_2(n, value), true);
  }

  private int doSize() {
    return RemoteBrowserWrapperJNI.IntVector_doSize(swigCPtr, this);
  }

  private void doAdd(int x) {
    RemoteBrowserWrapperJNI.IntVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, int x) {
    RemoteBrowserWrapperJNI.IntVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private int doRemove(int index) {
    return RemoteBrowserWrapperJNI.IntVector_doRemove(swigCPtr, this, index);
  }

  private int doGet(int index) {
    return RemoteBrowserWrapperJNI.IntVector_doGet(swigCPtr, this, index);
  }

  private int doSet(int index, int val) {
    return RemoteBrowserWrapperJNI.IntVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    RemoteBrowserWrapperJNI.IntVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
