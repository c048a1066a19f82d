/*
 * Wraps a native MqaInfo record through the stored pointer. The record holds output and original
 * sample rates, a custom-rate flag and string, a creator id, a state, and a full text form. The
 * public constructor allocates and owns the native object, while the protected one adopts an
 * existing pointer with whatever ownership the caller states. Accessors read and write native
 * fields directly, so a value set here is seen by any native code using the same object.
 */
package com.valnovia.remotebrowser;

public class MqaInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * With cMemoryOwn false, delete only detaches this wrapper and leaves the native object alone.
   */
  protected MqaInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to a zero pointer.
   */
  protected static long getCPtr(MqaInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed after the optional free, so calling delete twice, or finalize after
   * delete, frees nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_MqaInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_outputSampleRate(int value) {
    RemoteBrowserWrapperJNI.MqaInfo__outputSampleRate_set(swigCPtr, this, value);
  }

  public int get_outputSampleRate() {
    return RemoteBrowserWrapperJNI.MqaInfo__outputSampleRate_get(swigCPtr, this);
  }

  public void set_originalSampleRate(int value) {
    RemoteBrowserWrapperJNI.MqaInfo__originalSampleRate_set(swigCPtr, this, value);
  }

  public int get_originalSampleRate() {
    return RemoteBrowserWrapperJNI.MqaInfo__originalSampleRate_get(swigCPtr, this);
  }

  /**
   * Stored natively as a boolean, independent of the originalSampleRateCustom string set below.
   */
  public void set_customRateUsed(boolean value) {
    RemoteBrowserWrapperJNI.MqaInfo__customRateUsed_set(swigCPtr, this, value);
  }

  public boolean get_customRateUsed() {
    return RemoteBrowserWrapperJNI.MqaInfo__customRateUsed_get(swigCPtr, this);
  }

  public void set_originalSampleRateCustom(String value) {
    RemoteBrowserWrapperJNI.MqaInfo__originalSampleRateCustom_set(swigCPtr, this, value);
  }

  public String get_originalSampleRateCustom() {
    return RemoteBrowserWrapperJNI.MqaInfo__originalSampleRateCustom_get(swigCPtr, this);
  }

  public void set_creatorId(int value) {
    RemoteBrowserWrapperJNI.MqaInfo__creatorId_set(swigCPtr, this, value);
  }

  public int get_creatorId() {
    return RemoteBrowserWrapperJNI.MqaInfo__creatorId_get(swigCPtr, this);
  }

  public void set_state(String value) {
    RemoteBrowserWrapperJNI.MqaInfo__state_set(swigCPtr, this, value);
  }

  public String get_state() {
    return RemoteBrowserWrapperJNI.MqaInfo__state_get(swigCPtr, this);
  }

  public void set_fullStringMqaInfo(String value) {
    RemoteBrowserWrapperJNI.MqaInfo__fullStringMqaInfo_set(swigCPtr, this, value);
  }

  public String get_fullStringMqaInfo() {
    return RemoteBrowserWrapperJNI.MqaInfo__fullStringMqaInfo_get(swigCPtr, this);
  }

  /**
   * Needs a live pointer. After delete, swigCPtr is 0 and is passed to native code unchanged.
   */
  public void clear() {
    RemoteBrowserWrapperJNI.MqaInfo_clear(swigCPtr, this);
  }

  public MqaInfo() {
    this(RemoteBrowserWrapperJNI.new_MqaInfo(), true);
  }

}
