/*
 * Java handle for a native context-menu record whose title, item count and depth live in native
 * memory. Each accessor passes the pointer and this object to a JNI call.
 */
package com.valnovia.remotebrowser;

public class ContextMenu {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false the handle only borrows the native object, and delete will not free it.
   */
  protected ContextMenu(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContextMenu obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both free the object.
   * Clearing the ownership flag before the native delete and zeroing the pointer afterwards makes
   * any later call a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_ContextMenu(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ContextMenu() {
    this(RemoteBrowserWrapperJNI.new_ContextMenu(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.ContextMenu_clear(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.ContextMenu__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.ContextMenu__title_get(swigCPtr, this);
  }

  public void set_numItems(int value) {
    RemoteBrowserWrapperJNI.ContextMenu__numItems_set(swigCPtr, this, value);
  }

  public int get_numItems() {
    return RemoteBrowserWrapperJNI.ContextMenu__numItems_get(swigCPtr, this);
  }

  public void set_depth(int value) {
    RemoteBrowserWrapperJNI.ContextMenu__depth_set(swigCPtr, this, value);
  }

  public int get_depth() {
    return RemoteBrowserWrapperJNI.ContextMenu__depth_get(swigCPtr, this);
  }

}
