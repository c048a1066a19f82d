/*
 * Wraps one native row record and exposes each of its fields as a get/set pair that reads or
 * writes native memory on every call, so nothing is cached in Java. Enum fields cross the boundary
 * as integers and are converted with each enum's swigToEnum, which throws on a value it does not
 * know. Nested record fields come back as non-owning wrappers that point into this entry and are
 * usable only while it is alive. Instances built by the public constructors own their native
 * object and free it through delete or finalize.
 */
package com.valnovia.remotebrowser;

public class RowEntry {
  /**
   * Native address. It is zero after delete, and field calls then receive pointer 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RowEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RowEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owning wrapper frees the native row. Either way the pointer is cleared, so repeat
    // calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RowEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RowEntry() {
    this(RemoteBrowserWrapperJNI.new_RowEntry__SWIG_0(), true);
  }

  public RowEntry(RowEntry other) {
    // Builds a new native row from other, owned by this wrapper. Passing null sends pointer 0.
    this(RemoteBrowserWrapperJNI.new_RowEntry__SWIG_1(RowEntry.getCPtr(other), other), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.RowEntry_clear(swigCPtr, this);
  }

  public RowEntry assign(RowEntry other) {
    // The result is a non-owning wrapper around the pointer that the native assignment returns, so
    // deleting it never frees a row.
    return new RowEntry(RemoteBrowserWrapperJNI.RowEntry_assign(swigCPtr, this, RowEntry.getCPtr(other), other), false);
  }

  public String getAlbumArtUrl(int width, int height) {
    // Asks the native row for an album-art URL for the given width and height on each call.
    return RemoteBrowserWrapperJNI.RowEntry_getAlbumArtUrl(swigCPtr, this, width, height);
  }

  public void set_name(String value) {
    RemoteBrowserWrapperJNI.RowEntry__name_set(swigCPtr, this, value);
  }

  public String get_name() {
    return RemoteBrowserWrapperJNI.RowEntry__name_get(swigCPtr, this);
  }

  public void set_description(String value) {
    RemoteBrowserWrapperJNI.RowEntry__description_set(swigCPtr, this, value);
  }

  public String get_description() {
    return RemoteBrowserWrapperJNI.RowEntry__description_get(swigCPtr, this);
  }

  public void set_editType(RowEditType value) {
    // A null value throws NullPointerException before the native call, as in every enum setter
    // here.
    RemoteBrowserWrapperJNI.RowEntry__editType_set(swigCPtr, this, value.swigValue());
  }

  public RowEditType get_editType() {
    // A native integer that matches no RowEditType constant throws IllegalArgumentException.
    return RowEditType.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__editType_get(swigCPtr, this));
  }

  public void set_editData(String value) {
    RemoteBrowserWrapperJNI.RowEntry__editData_set(swigCPtr, this, value);
  }

  public String get_editData() {
    return RemoteBrowserWrapperJNI.RowEntry__editData_get(swigCPtr, this);
  }

  public void set_editEnum(EditEnum value) {
    RemoteBrowserWrapperJNI.RowEntry__editEnum_set(swigCPtr, this, EditEnum.getCPtr(value), value);
  }

  public EditEnum get_editEnum() {
    long cPtr = RemoteBrowserWrapperJNI.RowEntry__editEnum_get(swigCPtr, this);
    // Zero maps to null. Otherwise the wrapper does not own the memory, so it must not outlive
    // this entry.
    return (cPtr == 0) ? null : new EditEnum(cPtr, false);
  }

  public void set_editSlider(EditSlider value) {
    RemoteBrowserWrapperJNI.RowEntry__editSlider_set(swigCPtr, this, EditSlider.getCPtr(value), value);
  }

  public EditSlider get_editSlider() {
    long cPtr = RemoteBrowserWrapperJNI.RowEntry__editSlider_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EditSlider(cPtr, false);
  }

  public void set_attrMask(long value) {
    // The raw mask is passed through unchanged, with no check here against RowEntryAttributes
    // values.
    RemoteBrowserWrapperJNI.RowEntry__attrMask_set(swigCPtr, this, value);
  }

  public long get_attrMask() {
    return RemoteBrowserWrapperJNI.RowEntry__attrMask_get(swigCPtr, this);
  }

  public void set_units(String value) {
    RemoteBrowserWrapperJNI.RowEntry__units_set(swigCPtr, this, value);
  }

  public String get_units() {
    return RemoteBrowserWrapperJNI.RowEntry__units_get(swigCPtr, this);
  }

  public void set_itemIcon(ItemIcon value) {
    RemoteBrowserWrapperJNI.RowEntry__itemIcon_set(swigCPtr, this, value.swigValue());
  }

  public ItemIcon get_itemIcon() {
    return ItemIcon.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__itemIcon_get(swigCPtr, this));
  }

  public void set_mediaData(MediaData value) {
    RemoteBrowserWrapperJNI.RowEntry__mediaData_set(swigCPtr, this, MediaData.getCPtr(value), value);
  }

  public MediaData get_mediaData() {
    long cPtr = RemoteBrowserWrapperJNI.RowEntry__mediaData_get(swigCPtr, this);
    // Same rule as get_editEnum: null for pointer zero, otherwise a view into this entry.
    return (cPtr == 0) ? null : new MediaData(cPtr, false);
  }

  public void set_itemPath(String value) {
    RemoteBrowserWrapperJNI.RowEntry__itemPath_set(swigCPtr, this, value);
  }

  public String get_itemPath() {
    return RemoteBrowserWrapperJNI.RowEntry__itemPath_get(swigCPtr, this);
  }

  public void set_sType(SType value) {
    RemoteBrowserWrapperJNI.RowEntry__sType_set(swigCPtr, this, value.swigValue());
  }

  public SType get_sType() {
    return SType.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__sType_get(swigCPtr, this));
  }

  public void set_iType(IType value) {
    RemoteBrowserWrapperJNI.RowEntry__iType_set(swigCPtr, this, value.swigValue());
  }

  public IType get_iType() {
    return IType.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__iType_get(swigCPtr, this));
  }

  public void set_upnpClass(UPnPClass value) {
    RemoteBrowserWrapperJNI.RowEntry__upnpClass_set(swigCPtr, this, value.swigValue());
  }

  public UPnPClass get_upnpClass() {
    return UPnPClass.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__upnpClass_get(swigCPtr, this));
  }

  public void set_adjustedAlbumArtUrl(String value) {
    // Width and height have separate setters, so the URL and its size are set one call at a time.
    RemoteBrowserWrapperJNI.RowEntry__adjustedAlbumArtUrl_set(swigCPtr, this, value);
  }

  public String get_adjustedAlbumArtUrl() {
    return RemoteBrowserWrapperJNI.RowEntry__adjustedAlbumArtUrl_get(swigCPtr, this);
  }

  public void set_adjustedAlbumArtWidth(int value) {
    RemoteBrowserWrapperJNI.RowEntry__adjustedAlbumArtWidth_set(swigCPtr, this, value);
  }

  public int get_adjustedAlbumArtWidth() {
    return RemoteBrowserWrapperJNI.RowEntry__adjustedAlbumArtWidth_get(swigCPtr, this);
  }

  public void set_adjustedAlbumArtHeight(int value) {
    RemoteBrowserWrapperJNI.RowEntry__adjustedAlbumArtHeight_set(swigCPtr, this, value);
  }

  public int get_adjustedAlbumArtHeight() {
    return RemoteBrowserWrapperJNI.RowEntry__adjustedAlbumArtHeight_get(swigCPtr, this);
  }

}
