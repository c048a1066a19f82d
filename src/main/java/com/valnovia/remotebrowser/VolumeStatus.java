package com.valnovia.remotebrowser;

/**
 * Wraps a native volume record with current, minimum and maximum levels and a step size. Each
 * getter and setter reads or writes the native field directly through RemoteBrowserWrapperJNI, so
 * values are never cached on the Java side. The native memory is released by delete or finalize
 * only when this object owns it.
 */
public class VolumeStatus {
  private transient long swigCPtr;
  /**
   * Set for objects made by the public constructor. When false, delete only forgets the pointer.
   */
  protected transient boolean swigCMemOwn;

  protected VolumeStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VolumeStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free so that repeated delete calls, including the one from
        // finalize, never free the same record twice.
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_VolumeStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VolumeStatus() {
    this(RemoteBrowserWrapperJNI.new_VolumeStatus(), true);
  }

  public void clear() {
    // Resets the fields in native code. This Java object and its pointer stay usable afterwards.
    RemoteBrowserWrapperJNI.VolumeStatus_clear(swigCPtr, this);
  }

  public void set_currentVolume(int value) {
    RemoteBrowserWrapperJNI.VolumeStatus__currentVolume_set(swigCPtr, this, value);
  }

  public int get_currentVolume() {
    return RemoteBrowserWrapperJNI.VolumeStatus__currentVolume_get(swigCPtr, this);
  }

  public void set_minVolume(int value) {
    RemoteBrowserWrapperJNI.VolumeStatus__minVolume_set(swigCPtr, this, value);
  }

  public int get_minVolume() {
    return RemoteBrowserWrapperJNI.VolumeStatus__minVolume_get(swigCPtr, this);
  }

  public void set_maxVolume(int value) {
    RemoteBrowserWrapperJNI.VolumeStatus__maxVolume_set(swigCPtr, this, value);
  }

  public int get_maxVolume() {
    return RemoteBrowserWrapperJNI.VolumeStatus__maxVolume_get(swigCPtr, this);
  }

  public void set_volumeStep(int value) {
    RemoteBrowserWrapperJNI.VolumeStatus__volumeStep_set(swigCPtr, this, value);
  }

  public int get_volumeStep() {
    return RemoteBrowserWrapperJNI.VolumeStatus__volumeStep_get(swigCPtr, this);
  }

}
