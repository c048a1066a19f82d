package com.valnovia.remotebrowser;

public enum UPnPClass {
  eUPnPClassUnknown(RemoteBrowserWrapperJNI.eUPnPClassUnknown_get()),
  eUPnPClassContainer(RemoteBrowserWrapperJNI.eUPnPClassContainer_get()),
  eUPnPClassAlbum(RemoteBrowserWrapperJNI.eUPnPClassAlbum_get()),
  eUPnPClassArtist(RemoteBrowserWrapperJNI.eUPnPClassArtist_get()),
  eUPnPClassGenre(RemoteBrowserWrapperJNI.eUPnPClassGenre_get()),
  eUPnPClassPlaylist(RemoteBrowserWrapperJNI.eUPnPClassPlaylist_get()),
  eUPnPClassTrack(RemoteBrowserWrapperJNI.eUPnPClassTrack_get());

  public final int swigValue() {
    return swigValue;
  }

  public static UPnPClass swigToEnum(int swigValue) {
    UPnPClass[] swigValues = UPnPClass.class.getEnumConstants();
    // Direct lookup works only when a constant's value equals its position. Otherwise the loop
    // below compares values one by one.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (UPnPClass swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + UPnPClass.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private UPnPClass() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private UPnPClass(int swigValue) {
    this.swigValue = swigValue;
    // The counter is set one past this value, so a constant declared next without an explicit
    // value would take the following integer.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private UPnPClass(UPnPClass swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * A nested holder is needed because an enum's constructors cannot touch its own static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
