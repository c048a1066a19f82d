/*
 * Wraps a native media-item record holding the mime type, codec, play URI and tags, reached
 * through the stored pointer. Accessors forward to native getters and setters, and mimeType
 * crosses as an integer through MimeType. Both public constructors own the native object they
 * create. The wrapper returned by assign does not own its object.
 */
package com.valnovia.remotebrowser;

public class MediaData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MediaData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MediaData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free. The pointer is zeroed even for a
   * non-owning wrapper, which is only detached.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_MediaData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MediaData() {
    this(RemoteBrowserWrapperJNI.new_MediaData__SWIG_0(), true);
  }

  public MediaData(MediaData other) {
    // Native code builds a new record from other's pointer, and this wrapper owns that new object.
    this(RemoteBrowserWrapperJNI.new_MediaData__SWIG_1(MediaData.getCPtr(other), other), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.MediaData_clear(swigCPtr, this);
  }

  public MediaData assign(MediaData orig) {
    // Assigns orig's contents into this native record. The returned wrapper is created with
    // ownership false, so calling delete on it never frees native memory.
    return new MediaData(RemoteBrowserWrapperJNI.MediaData_assign(swigCPtr, this, MediaData.getCPtr(orig), orig), false);
  }

  public void set_mimeTypeStr(String value) {
    RemoteBrowserWrapperJNI.MediaData__mimeTypeStr_set(swigCPtr, this, value);
  }

  public String get_mimeTypeStr() {
    return RemoteBrowserWrapperJNI.MediaData__mimeTypeStr_get(swigCPtr, this);
  }

  public void set_mimeType(MimeType value) {
    RemoteBrowserWrapperJNI.MediaData__mimeType_set(swigCPtr, this, value.swigValue());
  }

  public MimeType get_mimeType() {
    // Throws IllegalArgumentException when the native integer matches no MimeType constant.
    return MimeType.swigToEnum(RemoteBrowserWrapperJNI.MediaData__mimeType_get(swigCPtr, this));
  }

  public void set_codec(String value) {
    RemoteBrowserWrapperJNI.MediaData__codec_set(swigCPtr, this, value);
  }

  public String get_codec() {
    return RemoteBrowserWrapperJNI.MediaData__codec_get(swigCPtr, this);
  }

  public void set_playUri(String value) {
    RemoteBrowserWrapperJNI.MediaData__playUri_set(swigCPtr, this, value);
  }

  public String get_playUri() {
    return RemoteBrowserWrapperJNI.MediaData__playUri_get(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.MediaData__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.MediaData__title_get(swigCPtr, this);
  }

  public void set_artist(String value) {
    RemoteBrowserWrapperJNI.MediaData__artist_set(swigCPtr, this, value);
  }

  public String get_artist() {
    return RemoteBrowserWrapperJNI.MediaData__artist_get(swigCPtr, this);
  }

  public void set_album(String value) {
    RemoteBrowserWrapperJNI.MediaData__album_set(swigCPtr, this, value);
  }

  public String get_album() {
    return RemoteBrowserWrapperJNI.MediaData__album_get(swigCPtr, this);
  }

  public void set_albumArtUri(String value) {
    RemoteBrowserWrapperJNI.MediaData__albumArtUri_set(swigCPtr, this, value);
  }

  public String get_albumArtUri() {
    return RemoteBrowserWrapperJNI.MediaData__albumArtUri_get(swigCPtr, this);
  }

}
