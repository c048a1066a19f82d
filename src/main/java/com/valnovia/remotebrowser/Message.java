/*
 * Wraps a native message record holding an id, a caption and the message text. Each accessor
 * passes the stored pointer to a native getter or setter. Only a wrapper built with ownership
 * frees the native object in delete or finalize.
 */
package com.valnovia.remotebrowser;

public class Message {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Message(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Message obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Once swigCPtr is zero, further calls do nothing. Synchronized keeps an explicit call and
   * finalize from both freeing the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_Message(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Message() {
    this(RemoteBrowserWrapperJNI.new_Message(), true);
  }

  /**
   * Runs on the native record only; the wrapper keeps its pointer and its ownership flag.
   */
  public void clear() {
    RemoteBrowserWrapperJNI.Message_clear(swigCPtr, this);
  }

  public void set_messageId(String value) {
    RemoteBrowserWrapperJNI.Message__messageId_set(swigCPtr, this, value);
  }

  public String get_messageId() {
    return RemoteBrowserWrapperJNI.Message__messageId_get(swigCPtr, this);
  }

  public void set_captionText(String value) {
    RemoteBrowserWrapperJNI.Message__captionText_set(swigCPtr, this, value);
  }

  public String get_captionText() {
    return RemoteBrowserWrapperJNI.Message__captionText_get(swigCPtr, this);
  }

  public void set_messageText(String value) {
    RemoteBrowserWrapperJNI.Message__messageText_set(swigCPtr, this, value);
  }

  public String get_messageText() {
    return RemoteBrowserWrapperJNI.Message__messageText_get(swigCPtr, this);
  }

}
