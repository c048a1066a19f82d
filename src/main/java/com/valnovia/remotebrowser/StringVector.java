package com.valnovia.remotebrowser;

/**
 * Presents a native vector of strings as a random-access java.util.List. Each read and write goes
 * through RemoteBrowserWrapperJNI using the stored pointer. AbstractList supplies iteration,
 * equality and search on top of size, get, set, add and remove. Whether the native vector is freed
 * by delete or finalize depends on the ownership flag given at construction.
 */
public class StringVector extends java.util.AbstractList<String> implements java.util.RandomAccess {
  /**
   * Address of the native vector; it becomes 0 once delete has run.
   */
  private transient long swigCPtr;
  /**
   * True only when this object is responsible for freeing the native vector, as with the public
   * constructors.
   */
  protected transient boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it clears the ownership flag before freeing the vector. A second call, or
   * finalize after an explicit delete, frees nothing and only leaves the pointer at 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector(String[] initialElements) {
    this();
    // Capacity for every element is reserved before the one-by-one adds, so the native vector need
    // not grow repeatedly.
    reserve(initialElements.length);

    for (String element : initialElements) {
      add(element);
    }
  }

  public StringVector(Iterable<String> initialElements) {
    this();
    for (String element : initialElements) {
      add(element);
    }
  }

  public String get(int index) {
    return doGet(index);
  }

  public String set(int index, String e) {
    return doSet(index, e);
  }

  public boolean add(String e) {
    // Counting each structural change lets AbstractList's iterators throw
    // ConcurrentModificationException if the list is changed while they run. set leaves the count
    // alone because it does not change the size.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, String e) {
    modCount++;
    doAdd(index, e);
  }

  public String remove(int index) {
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

  public StringVector() {
    this(RemoteBrowserWrapperJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(StringVector other) {
    // The other vector is passed along with its pointer. A null argument gives a pointer of 0.
    this(RemoteBrowserWrapperJNI.new_StringVector__SWIG_1(StringVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.StringVector_clear(swigCPtr, this);
  }

  public StringVector(int n, String value) {
    this(RemoteBrowserWrapperJNI.new_StringVector__SWIG_2(n, value), true);
  }

  private int doSize() {
    return RemoteBrowserWrapperJNI.StringVector_doSize(swigCPtr, this);
  }

  private void doAdd(String x) {
    RemoteBrowserWrapperJNI.StringVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int i, String x) {
    RemoteBrowserWrapperJNI.StringVector_doAdd__SWIG_1(swigCPtr, this, i, x);
  }

  private String doRemove(int i) {
    return RemoteBrowserWrapperJNI.StringVector_doRemove(swigCPtr, this, i);
  }

  private String doGet(int i) {
    return RemoteBrowserWrapperJNI.StringVector_doGet(swigCPtr, this, i);
  }

  private String doSet(int i, String x) {
    return RemoteBrowserWrapperJNI.StringVector_doSet(swigCPtr, this, i, x);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    RemoteBrowserWrapperJNI.StringVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
