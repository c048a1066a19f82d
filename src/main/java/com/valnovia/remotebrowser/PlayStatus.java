/*
 * Wraps a native play-status record: each accessor forwards the stored native address to a
 * matching RemoteBrowserWrapperJNI call, so no field values are held on the Java side. Enum fields
 * cross as integer codes, converted with swigValue() on the way in and swigToEnum on the way out,
 * and the MqaInfo field crosses as an address. Lifetime rests on swigCPtr and swigCMemOwn: the
 * public constructor allocates and owns a record, delete() frees it once, and finalize calls
 * delete() as a fallback. Accessors called after delete() pass a zero address.
 */
package com.valnovia.remotebrowser;

public class PlayStatus {
  /**
   * Address of the native record, set to zero once delete() has run; transient keeps it out of
   * Java serialization.
   */
  private transient long swigCPtr;
  /**
   * True only while this object is responsible for freeing the record; the protected constructor
   * can wrap a record with this set to false.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without allocating anything; with cMemoryOwn false, delete()
   * only drops the address and frees nothing.
   */
  protected PlayStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass "no record" to native calls without a
   * separate null check.
   */
  protected static long getCPtr(PlayStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When the garbage collector finalizes the object, this runs delete(), so an owned record that
   * was never deleted explicitly is still freed; the annotation silences the deprecation warning
   * on finalize.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads calling delete() at the same moment cannot both free the record.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free and the address is zeroed afterwards, so a
        // second call, or finalize after an explicit delete, does nothing.
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_PlayStatus(swigCPtr);
      }
      // Also runs for a non-owning wrapper, which only loses its address.
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native record and marks it owned, so delete() or finalization releases it.
   */
  public PlayStatus() {
    this(RemoteBrowserWrapperJNI.new_PlayStatus(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.PlayStatus_clear(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException at value.swigValue() before the native setter runs;
   * the other enum setters behave the same way.
   */
  public void set_source(PlaySource value) {
    RemoteBrowserWrapperJNI.PlayStatus__source_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the native field holds a code that no PlaySource constant
   * carries; the other enum getters behave alike.
   */
  public PlaySource get_source() {
    return PlaySource.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__source_get(swigCPtr, this));
  }

  public void set_serviceName(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__serviceName_set(swigCPtr, this, value);
  }

  public String get_serviceName() {
    return RemoteBrowserWrapperJNI.PlayStatus__serviceName_get(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.PlayStatus__title_get(swigCPtr, this);
  }

  public void set_mimeType(MimeType value) {
    RemoteBrowserWrapperJNI.PlayStatus__mimeType_set(swigCPtr, this, value.swigValue());
  }

  public MimeType get_mimeType() {
    return MimeType.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__mimeType_get(swigCPtr, this));
  }

  public void set_repeat(RepeatMode value) {
    RemoteBrowserWrapperJNI.PlayStatus__repeat_set(swigCPtr, this, value.swigValue());
  }

  public RepeatMode get_repeat() {
    return RepeatMode.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__repeat_get(swigCPtr, this));
  }

  public void set_playState(PlayState value) {
    RemoteBrowserWrapperJNI.PlayStatus__playState_set(swigCPtr, this, value.swigValue());
  }

  public PlayState get_playState() {
    return PlayState.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__playState_get(swigCPtr, this));
  }

  public void set_random(RandomMode value) {
    RemoteBrowserWrapperJNI.PlayStatus__random_set(swigCPtr, this, value.swigValue());
  }

  public RandomMode get_random() {
    return RandomMode.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__random_get(swigCPtr, this));
  }

  public void set_availableControls(long value) {
    RemoteBrowserWrapperJNI.PlayStatus__availableControls_set(swigCPtr, this, value);
  }

  public long get_availableControls() {
    return RemoteBrowserWrapperJNI.PlayStatus__availableControls_get(swigCPtr, this);
  }

  public void set_queueIndex(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__queueIndex_set(swigCPtr, this, value);
  }

  public int get_queueIndex() {
    return RemoteBrowserWrapperJNI.PlayStatus__queueIndex_get(swigCPtr, this);
  }

  public void set_queueLength(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__queueLength_set(swigCPtr, this, value);
  }

  public int get_queueLength() {
    return RemoteBrowserWrapperJNI.PlayStatus__queueLength_get(swigCPtr, this);
  }

  public void set_metaType(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__metaType_set(swigCPtr, this, value);
  }

  public String get_metaType() {
    return RemoteBrowserWrapperJNI.PlayStatus__metaType_get(swigCPtr, this);
  }

  public void set_metaAlbumartUrl(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__metaAlbumartUrl_set(swigCPtr, this, value);
  }

  public String get_metaAlbumartUrl() {
    return RemoteBrowserWrapperJNI.PlayStatus__metaAlbumartUrl_get(swigCPtr, this);
  }

  public void set_metaTitle(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__metaTitle_set(swigCPtr, this, value);
  }

  public String get_metaTitle() {
    return RemoteBrowserWrapperJNI.PlayStatus__metaTitle_get(swigCPtr, this);
  }

  public void set_metaArtist(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__metaArtist_set(swigCPtr, this, value);
  }

  public String get_metaArtist() {
    return RemoteBrowserWrapperJNI.PlayStatus__metaArtist_get(swigCPtr, this);
  }

  public void set_metaAlbum(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__metaAlbum_set(swigCPtr, this, value);
  }

  public String get_metaAlbum() {
    return RemoteBrowserWrapperJNI.PlayStatus__metaAlbum_get(swigCPtr, this);
  }

  public void set_contextPath(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__contextPath_set(swigCPtr, this, value);
  }

  public String get_contextPath() {
    return RemoteBrowserWrapperJNI.PlayStatus__contextPath_get(swigCPtr, this);
  }

  public void set_liveStream(boolean value) {
    RemoteBrowserWrapperJNI.PlayStatus__liveStream_set(swigCPtr, this, value);
  }

  public boolean get_liveStream() {
    return RemoteBrowserWrapperJNI.PlayStatus__liveStream_get(swigCPtr, this);
  }

  public void set_playTime(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__playTime_set(swigCPtr, this, value);
  }

  public int get_playTime() {
    return RemoteBrowserWrapperJNI.PlayStatus__playTime_get(swigCPtr, this);
  }

  public void set_trackTime(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__trackTime_set(swigCPtr, this, value);
  }

  public int get_trackTime() {
    return RemoteBrowserWrapperJNI.PlayStatus__trackTime_get(swigCPtr, this);
  }

  public void set_samplerate(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__samplerate_set(swigCPtr, this, value);
  }

  public int get_samplerate() {
    return RemoteBrowserWrapperJNI.PlayStatus__samplerate_get(swigCPtr, this);
  }

  public void set_bitrate(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__bitrate_set(swigCPtr, this, value);
  }

  public int get_bitrate() {
    return RemoteBrowserWrapperJNI.PlayStatus__bitrate_get(swigCPtr, this);
  }

  public void set_channels(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__channels_set(swigCPtr, this, value);
  }

  public int get_channels() {
    return RemoteBrowserWrapperJNI.PlayStatus__channels_get(swigCPtr, this);
  }

  public void set_bps(int value) {
    RemoteBrowserWrapperJNI.PlayStatus__bps_set(swigCPtr, this, value);
  }

  public int get_bps() {
    return RemoteBrowserWrapperJNI.PlayStatus__bps_get(swigCPtr, this);
  }

  public void set_codec(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__codec_set(swigCPtr, this, value);
  }

  public String get_codec() {
    return RemoteBrowserWrapperJNI.PlayStatus__codec_get(swigCPtr, this);
  }

  /**
   * Passes both the MqaInfo address and the object itself to the native setter.
   */
  public void set_mqaInfo(MqaInfo value) {
    RemoteBrowserWrapperJNI.PlayStatus__mqaInfo_set(swigCPtr, this, MqaInfo.getCPtr(value), value);
  }

  /**
   * Returns null when the native getter yields address 0.
   */
  public MqaInfo get_mqaInfo() {
    long cPtr = RemoteBrowserWrapperJNI.PlayStatus__mqaInfo_get(swigCPtr, this);
    // Builds a new wrapper on every call with ownership false, so repeated calls give distinct
    // Java objects over the same address, none of them marked as owning it.
    return (cPtr == 0) ? null : new MqaInfo(cPtr, false);
  }

  public void set_longDescription(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__longDescription_set(swigCPtr, this, value);
  }

  public String get_longDescription() {
    return RemoteBrowserWrapperJNI.PlayStatus__longDescription_get(swigCPtr, this);
  }

  public void set_performers(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__performers_set(swigCPtr, this, value);
  }

  public String get_performers() {
    return RemoteBrowserWrapperJNI.PlayStatus__performers_get(swigCPtr, this);
  }

  public void set_releaseDate(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__releaseDate_set(swigCPtr, this, value);
  }

  public String get_releaseDate() {
    return RemoteBrowserWrapperJNI.PlayStatus__releaseDate_get(swigCPtr, this);
  }

  public void set_playPath(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__playPath_set(swigCPtr, this, value);
  }

  public String get_playPath() {
    return RemoteBrowserWrapperJNI.PlayStatus__playPath_get(swigCPtr, this);
  }

  public void set_playContainerPath(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__playContainerPath_set(swigCPtr, this, value);
  }

  public String get_playContainerPath() {
    return RemoteBrowserWrapperJNI.PlayStatus__playContainerPath_get(swigCPtr, this);
  }

  public void set_uri(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__uri_set(swigCPtr, this, value);
  }

  public String get_uri() {
    return RemoteBrowserWrapperJNI.PlayStatus__uri_get(swigCPtr, this);
  }

  /**
   * Sends the constant's integer code, not its ordinal, to the native field.
   */
  public void set_sType(SType value) {
    RemoteBrowserWrapperJNI.PlayStatus__sType_set(swigCPtr, this, value.swigValue());
  }

  /**
   * A native code with no matching SType constant throws IllegalArgumentException here rather than
   * returning null.
   */
  public SType get_sType() {
    return SType.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__sType_get(swigCPtr, this));
  }

  public void set_iType(IType value) {
    RemoteBrowserWrapperJNI.PlayStatus__iType_set(swigCPtr, this, value.swigValue());
  }

  /**
   * A native code with no matching IType constant throws IllegalArgumentException here rather than
   * returning null.
   */
  public IType get_iType() {
    return IType.swigToEnum(RemoteBrowserWrapperJNI.PlayStatus__iType_get(swigCPtr, this));
  }

  public void set_objectId(String value) {
    RemoteBrowserWrapperJNI.PlayStatus__objectId_set(swigCPtr, this, value);
  }

  public String get_objectId() {
    return RemoteBrowserWrapperJNI.PlayStatus__objectId_get(swigCPtr, this);
  }

}
