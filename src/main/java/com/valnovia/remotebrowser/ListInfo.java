/*
 * Wraps a native list-entry record through the raw pointer in swigCPtr. Every getter and setter
 * passes that pointer and this to a native accessor, so the Java object stores none of the field
 * values itself. Enum-typed fields cross as integers via swigValue and swigToEnum. Native memory
 * is freed by delete, called directly or from finalize, but only when swigCMemOwn is true.
 * Afterwards the pointer is zero, and any later accessor call passes zero to native code.
 */
package com.valnovia.remotebrowser;

public class ListInfo {
  /**
   * True when this wrapper must free the native object. It is cleared before the native delete
   * runs, so a second delete cannot free the object again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether delete frees the native object. Wrappers built around memory owned
   * elsewhere pass false.
   */
  protected ListInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass null without a NullPointerException here.
   */
  protected static long getCPtr(ListInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the pointer. Zeroing
   * swigCPtr in both branches makes repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_ListInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native record and takes ownership of it.
   */
  public ListInfo() {
    this(RemoteBrowserWrapperJNI.new_ListInfo(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.ListInfo_clear(swigCPtr, this);
  }

  /**
   * Width and height go unchanged to native code, which builds the URL.
   */
  public String getAlbumArtUrl(int width, int height) {
    return RemoteBrowserWrapperJNI.ListInfo_getAlbumArtUrl(swigCPtr, this, width, height);
  }

  public void set_path(String value) {
    RemoteBrowserWrapperJNI.ListInfo__path_set(swigCPtr, this, value);
  }

  public String get_path() {
    return RemoteBrowserWrapperJNI.ListInfo__path_get(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.ListInfo__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.ListInfo__title_get(swigCPtr, this);
  }

  public void set_parentTitle(String value) {
    RemoteBrowserWrapperJNI.ListInfo__parentTitle_set(swigCPtr, this, value);
  }

  public String get_parentTitle() {
    return RemoteBrowserWrapperJNI.ListInfo__parentTitle_get(swigCPtr, this);
  }

  public void set_numItems(int value) {
    RemoteBrowserWrapperJNI.ListInfo__numItems_set(swigCPtr, this, value);
  }

  public int get_numItems() {
    return RemoteBrowserWrapperJNI.ListInfo__numItems_get(swigCPtr, this);
  }

  public void set_depth(int value) {
    RemoteBrowserWrapperJNI.ListInfo__depth_set(swigCPtr, this, value);
  }

  public int get_depth() {
    return RemoteBrowserWrapperJNI.ListInfo__depth_get(swigCPtr, this);
  }

  public void set_selectionHint(int value) {
    RemoteBrowserWrapperJNI.ListInfo__selectionHint_set(swigCPtr, this, value);
  }

  public int get_selectionHint() {
    return RemoteBrowserWrapperJNI.ListInfo__selectionHint_get(swigCPtr, this);
  }

  public void set_albumArtUri(String value) {
    RemoteBrowserWrapperJNI.ListInfo__albumArtUri_set(swigCPtr, this, value);
  }

  public String get_albumArtUri() {
    return RemoteBrowserWrapperJNI.ListInfo__albumArtUri_get(swigCPtr, this);
  }

  public void set_itemIcon(ItemIcon value) {
    // value.swigValue() is called before the native call, so a null value throws
    // NullPointerException in Java.
    RemoteBrowserWrapperJNI.ListInfo__itemIcon_set(swigCPtr, this, value.swigValue());
  }

  public ItemIcon get_itemIcon() {
    // swigToEnum throws IllegalArgumentException if the native integer matches no ItemIcon
    // constant.
    return ItemIcon.swigToEnum(RemoteBrowserWrapperJNI.ListInfo__itemIcon_get(swigCPtr, this));
  }

  public void set_sType(SType value) {
    RemoteBrowserWrapperJNI.ListInfo__sType_set(swigCPtr, this, value.swigValue());
  }

  public SType get_sType() {
    return SType.swigToEnum(RemoteBrowserWrapperJNI.ListInfo__sType_get(swigCPtr, this));
  }

  public void set_iType(IType value) {
    RemoteBrowserWrapperJNI.ListInfo__iType_set(swigCPtr, this, value.swigValue());
  }

  public IType get_iType() {
    return IType.swigToEnum(RemoteBrowserWrapperJNI.ListInfo__iType_get(swigCPtr, this));
  }

  public void set_searchTitles(StringVector value) {
    RemoteBrowserWrapperJNI.ListInfo__searchTitles_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector get_searchTitles() {
    // A zero pointer becomes null. Otherwise the StringVector is built with ownership false, so
    // deleting it never frees the native vector it points to.
    long cPtr = RemoteBrowserWrapperJNI.ListInfo__searchTitles_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public void set_contextMenuPath(String value) {
    RemoteBrowserWrapperJNI.ListInfo__contextMenuPath_set(swigCPtr, this, value);
  }

  public String get_contextMenuPath() {
    return RemoteBrowserWrapperJNI.ListInfo__contextMenuPath_get(swigCPtr, this);
  }

  public void set_playable(boolean value) {
    RemoteBrowserWrapperJNI.ListInfo__playable_set(swigCPtr, this, value);
  }

  /**
   * Reads the flag straight from native memory on each call. No value is cached in Java.
   */
  public boolean get_playable() {
    return RemoteBrowserWrapperJNI.ListInfo__playable_get(swigCPtr, this);
  }

  public void set_description(String value) {
    RemoteBrowserWrapperJNI.ListInfo__description_set(swigCPtr, this, value);
  }

  public String get_description() {
    return RemoteBrowserWrapperJNI.ListInfo__description_get(swigCPtr, this);
  }

  public void set_releaseDate(String value) {
    RemoteBrowserWrapperJNI.ListInfo__releaseDate_set(swigCPtr, this, value);
  }

  public String get_releaseDate() {
    return RemoteBrowserWrapperJNI.ListInfo__releaseDate_get(swigCPtr, this);
  }

  public void set_upnpViewType(UPnPViewType value) {
    RemoteBrowserWrapperJNI.ListInfo__upnpViewType_set(swigCPtr, this, value.swigValue());
  }

  public UPnPViewType get_upnpViewType() {
    return UPnPViewType.swigToEnum(RemoteBrowserWrapperJNI.ListInfo__upnpViewType_get(swigCPtr, this));
  }

  public void set_upnpClass(UPnPClass value) {
    RemoteBrowserWrapperJNI.ListInfo__upnpClass_set(swigCPtr, this, value.swigValue());
  }

  public UPnPClass get_upnpClass() {
    return UPnPClass.swigToEnum(RemoteBrowserWrapperJNI.ListInfo__upnpClass_get(swigCPtr, this));
  }

  public void set_adjustedAlbumArtUrl(String value) {
    RemoteBrowserWrapperJNI.ListInfo__adjustedAlbumArtUrl_set(swigCPtr, this, value);
  }

  public String get_adjustedAlbumArtUrl() {
    return RemoteBrowserWrapperJNI.ListInfo__adjustedAlbumArtUrl_get(swigCPtr, this);
  }

  public void set_adjustedAlbumArtWidth(int value) {
    RemoteBrowserWrapperJNI.ListInfo__adjustedAlbumArtWidth_set(swigCPtr, this, value);
  }

  public int get_adjustedAlbumArtWidth() {
    return RemoteBrowserWrapperJNI.ListInfo__adjustedAlbumArtWidth_get(swigCPtr, this);
  }

  public void set_adjustedAlbumArtHeight(int value) {
    RemoteBrowserWrapperJNI.ListInfo__adjustedAlbumArtHeight_set(swigCPtr, this, value);
  }

  public int get_adjustedAlbumArtHeight() {
    return RemoteBrowserWrapperJNI.ListInfo__adjustedAlbumArtHeight_get(swigCPtr, this);
  }

}
