/*
 * Java handle for a native slider editor with min, max, step, units and an immediate-update flag.
 * Each accessor reads or writes the native field through JNI, and the public constructors create
 * native objects this handle owns.
 */
package com.valnovia.remotebrowser;

public class EditSlider {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EditSlider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EditSlider obj) {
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
        RemoteBrowserWrapperJNI.delete_EditSlider(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EditSlider() {
    this(RemoteBrowserWrapperJNI.new_EditSlider__SWIG_0(), true);
  }

  public EditSlider(EditSlider other) {
    // Makes an independent, owned native copy of other. Deleting either handle leaves the other's
    // object untouched.
    this(RemoteBrowserWrapperJNI.new_EditSlider__SWIG_1(EditSlider.getCPtr(other), other), true);
  }

  public EditSlider assign(EditSlider other) {
    // Assigns other's fields into this object's native storage. The wrapper returned is built with
    // ownership false and never frees that storage.
    return new EditSlider(RemoteBrowserWrapperJNI.EditSlider_assign(swigCPtr, this, EditSlider.getCPtr(other), other), false);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EditSlider_clear(swigCPtr, this);
  }

  /**
   * No range check is made here. For example, min 10 with max 0 is stored exactly as given, and
   * the bounds are not compared in Java.
   */
  public void set_min(double value) {
    RemoteBrowserWrapperJNI.EditSlider__min_set(swigCPtr, this, value);
  }

  public double get_min() {
    return RemoteBrowserWrapperJNI.EditSlider__min_get(swigCPtr, this);
  }

  public void set_max(double value) {
    RemoteBrowserWrapperJNI.EditSlider__max_set(swigCPtr, this, value);
  }

  public double get_max() {
    return RemoteBrowserWrapperJNI.EditSlider__max_get(swigCPtr, this);
  }

  public void set_step(double value) {
    RemoteBrowserWrapperJNI.EditSlider__step_set(swigCPtr, this, value);
  }

  public double get_step() {
    return RemoteBrowserWrapperJNI.EditSlider__step_get(swigCPtr, this);
  }

  public void set_units(String value) {
    RemoteBrowserWrapperJNI.EditSlider__units_set(swigCPtr, this, value);
  }

  public String get_units() {
    return RemoteBrowserWrapperJNI.EditSlider__units_get(swigCPtr, this);
  }

  /**
   * The boolean is stored in the native field as is.
   */
  public void set_immediateUpdate(boolean value) {
    RemoteBrowserWrapperJNI.EditSlider__immediateUpdate_set(swigCPtr, this, value);
  }

  public boolean get_immediateUpdate() {
    return RemoteBrowserWrapperJNI.EditSlider__immediateUpdate_get(swigCPtr, this);
  }

}
