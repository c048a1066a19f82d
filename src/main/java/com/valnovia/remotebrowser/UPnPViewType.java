package com.valnovia.remotebrowser;

public enum UPnPViewType {
  eUPnPViewTypeUnknown(RemoteBrowserWrapperJNI.eUPnPViewTypeUnknown_get()),
  eUPnPViewTypeList(RemoteBrowserWrapperJNI.eUPnPViewTypeList_get()),
  eUPnPViewTypeTile(RemoteBrowserWrapperJNI.eUPnPViewTypeTile_get()),
  eUPnPViewTypeAlbum(RemoteBrowserWrapperJNI.eUPnPViewTypeAlbum_get()),
  eUPnPViewTypeArtist(RemoteBrowserWrapperJNI.eUPnPViewTypeArtist_get()),
  eUPnPViewTypePlaylist(RemoteBrowserWrapperJNI.eUPnPViewTypePlaylist_get());

  public final int swigValue() {
    return swigValue;
  }

  public static UPnPViewType swigToEnum(int swigValue) {
    UPnPViewType[] swigValues = UPnPViewType.class.getEnumConstants();
    // If the value is in range and matches its own index, that constant is returned without
    // searching. For example, 3 returns the fourth constant when values run 0 to 5.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (UPnPViewType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any integer no constant carries, so callers that convert raw native values must
    // be ready for this exception.
    throw new IllegalArgumentException("No enum " + UPnPViewType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private UPnPViewType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private UPnPViewType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private UPnPViewType(UPnPViewType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
