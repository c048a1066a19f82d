/*
 * Java handle for one native choice of an enumeration editor, holding path, title, value, value
 * JSON and units strings. Each accessor calls JNI with this handle's pointer. Handles from the
 * public constructors own their native object, and handles from assign do not.
 */
package com.valnovia.remotebrowser;

public class EnumValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EnumValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EnumValue obj) {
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
        RemoteBrowserWrapperJNI.delete_EnumValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EnumValue() {
    this(RemoteBrowserWrapperJNI.new_EnumValue__SWIG_0(), true);
  }

  public EnumValue(EnumValue other) {
    // Allocates a new native object copied from other and owned by this handle. Edits to the copy
    // do not change other.
    this(RemoteBrowserWrapperJNI.new_EnumValue__SWIG_1(EnumValue.getCPtr(other), other), true);
  }

  public EnumValue assign(EnumValue other) {
    // Copies other's fields into this native object and returns a second, non-owning handle to it.
    // Only the original owning handle frees the memory.
    return new EnumValue(RemoteBrowserWrapperJNI.EnumValue_assign(swigCPtr, this, EnumValue.getCPtr(other), other), false);
  }

  public void clear() {
    // Resets the native fields through JNI. The Java handle keeps its pointer and ownership.
    RemoteBrowserWrapperJNI.EnumValue_clear(swigCPtr, this);
  }

  public void set_path(String value) {
    RemoteBrowserWrapperJNI.EnumValue__path_set(swigCPtr, this, value);
  }

  public String get_path() {
    return RemoteBrowserWrapperJNI.EnumValue__path_get(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.EnumValue__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.EnumValue__title_get(swigCPtr, this);
  }

  public void set_value(String value) {
    RemoteBrowserWrapperJNI.EnumValue__value_set(swigCPtr, this, value);
  }

  public String get_value() {
    return RemoteBrowserWrapperJNI.EnumValue__value_get(swigCPtr, this);
  }

  public void set_valueJson(String value) {
    // The string is handed to native code unchanged; no JSON parsing or checking happens in Java.
    RemoteBrowserWrapperJNI.EnumValue__valueJson_set(swigCPtr, this, value);
  }

  public String get_valueJson() {
    return RemoteBrowserWrapperJNI.EnumValue__valueJson_get(swigCPtr, this);
  }

  public void set_units(String value) {
    RemoteBrowserWrapperJNI.EnumValue__units_set(swigCPtr, this, value);
  }

  public String get_units() {
    return RemoteBrowserWrapperJNI.EnumValue__units_get(swigCPtr, this);
  }

}
