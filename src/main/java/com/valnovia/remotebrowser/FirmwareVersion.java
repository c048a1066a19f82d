/*
 * Holds a native firmware-version record through a pointer and an ownership flag. It exposes
 * get/set pairs for the s810 string, the audioHost string and the audioHostAvailable flag, and
 * each accessor forwards to RemoteBrowserWrapperJNI with that pointer. delete, which finalize also
 * calls, frees the record at most once, and only when this object owns it.
 */
package com.valnovia.remotebrowser;

public class FirmwareVersion {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected FirmwareVersion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FirmwareVersion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After the first delete the pointer is 0, so later delete calls do nothing, and any accessor
    // used afterwards passes pointer 0 to the native side.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_FirmwareVersion(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FirmwareVersion() {
    this(RemoteBrowserWrapperJNI.new_FirmwareVersion(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.FirmwareVersion_clear(swigCPtr, this);
  }

  public void set_s810(String value) {
    RemoteBrowserWrapperJNI.FirmwareVersion__s810_set(swigCPtr, this, value);
  }

  public String get_s810() {
    return RemoteBrowserWrapperJNI.FirmwareVersion__s810_get(swigCPtr, this);
  }

  public void set_audioHostAvailable(boolean value) {
    RemoteBrowserWrapperJNI.FirmwareVersion__audioHostAvailable_set(swigCPtr, this, value);
  }

  public boolean get_audioHostAvailable() {
    return RemoteBrowserWrapperJNI.FirmwareVersion__audioHostAvailable_get(swigCPtr, this);
  }

  public void set_audioHost(String value) {
    RemoteBrowserWrapperJNI.FirmwareVersion__audioHost_set(swigCPtr, this, value);
  }

  public String get_audioHost() {
    return RemoteBrowserWrapperJNI.FirmwareVersion__audioHost_get(swigCPtr, this);
  }

}
