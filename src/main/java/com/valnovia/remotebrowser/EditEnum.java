/*
 * Java handle for a native enumeration editor: a selected string plus a vector of EnumValue
 * choices. Constructors allocate native objects owned by the handle.
 */
package com.valnovia.remotebrowser;

public class EditEnum {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EditEnum(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EditEnum obj) {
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
        RemoteBrowserWrapperJNI.delete_EditEnum(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EditEnum() {
    this(RemoteBrowserWrapperJNI.new_EditEnum__SWIG_0(), true);
  }

  public EditEnum(EditEnum other) {
    // Allocates a separate native copy of other that this handle owns and frees. Later changes to
    // either object do not reach the other.
    this(RemoteBrowserWrapperJNI.new_EditEnum__SWIG_1(EditEnum.getCPtr(other), other), true);
  }

  public EditEnum assign(EditEnum other) {
    // Copies other into this native object. The returned handle is non-owning, so deleting it
    // leaves the object alive.
    return new EditEnum(RemoteBrowserWrapperJNI.EditEnum_assign(swigCPtr, this, EditEnum.getCPtr(other), other), false);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EditEnum_clear(swigCPtr, this);
  }

  public void set_selected(String value) {
    RemoteBrowserWrapperJNI.EditEnum__selected_set(swigCPtr, this, value);
  }

  public String get_selected() {
    return RemoteBrowserWrapperJNI.EditEnum__selected_get(swigCPtr, this);
  }

  public void set_values(EnumValueVector value) {
    RemoteBrowserWrapperJNI.EditEnum__values_set(swigCPtr, this, EnumValueVector.getCPtr(value), value);
  }

  public EnumValueVector get_values() {
    long cPtr = RemoteBrowserWrapperJNI.EditEnum__values_get(swigCPtr, this);
    // The vector is wrapped without ownership and is not freed by the wrapper. A zero pointer
    // gives null.
    return (cPtr == 0) ? null : new EnumValueVector(cPtr, false);
  }

}
