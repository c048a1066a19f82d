/*
 * Java handle for a native alert record. The handle holds the native pointer and a flag saying
 * whether it owns that memory, and every getter or setter goes through JNI to the native field.
 * The public constructor allocates a native object that this handle owns.
 */
package com.valnovia.remotebrowser;

public class Alert {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Alert(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Alert obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this handle owns it, then zeroes the pointer. A second call,
   * or the finalizer after an explicit call, then does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_Alert(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Alert() {
    this(RemoteBrowserWrapperJNI.new_Alert(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.Alert_clear(swigCPtr, this);
  }

  public void set_alertId(String value) {
    RemoteBrowserWrapperJNI.Alert__alertId_set(swigCPtr, this, value);
  }

  public String get_alertId() {
    return RemoteBrowserWrapperJNI.Alert__alertId_get(swigCPtr, this);
  }

  public void set_captionText(String value) {
    RemoteBrowserWrapperJNI.Alert__captionText_set(swigCPtr, this, value);
  }

  public String get_captionText() {
    return RemoteBrowserWrapperJNI.Alert__captionText_get(swigCPtr, this);
  }

  public void set_alertItems(RowEntryVector value) {
    RemoteBrowserWrapperJNI.Alert__alertItems_set(swigCPtr, this, RowEntryVector.getCPtr(value), value);
  }

  public RowEntryVector get_alertItems() {
    long cPtr = RemoteBrowserWrapperJNI.Alert__alertItems_get(swigCPtr, this);
    // The vector wrapper is made with ownership false, so deleting it never frees the native
    // vector. A zero pointer yields null.
    return (cPtr == 0) ? null : new RowEntryVector(cPtr, false);
  }

}
