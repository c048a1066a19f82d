/*
 * Maps item kinds to the integer codes that the native library uses. Each constant reads its code
 * from RemoteBrowserWrapperJNI when the enum class initializes. swigValue returns that code for
 * calls into native code, and swigToEnum turns a native code back into a constant.
 */
package com.valnovia.remotebrowser;

public enum IType {
  eITypeUnknown(RemoteBrowserWrapperJNI.eITypeUnknown_get()),
  eItypeTrack(RemoteBrowserWrapperJNI.eItypeTrack_get()),
  eITypeArtist(RemoteBrowserWrapperJNI.eITypeArtist_get()),
  eITypeAlbum(RemoteBrowserWrapperJNI.eITypeAlbum_get()),
  eITypePlaylist(RemoteBrowserWrapperJNI.eITypePlaylist_get()),
  eITypeRadio(RemoteBrowserWrapperJNI.eITypeRadio_get()),
  eITypeFeed(RemoteBrowserWrapperJNI.eITypeFeed_get()),
  eITypeEpisode(RemoteBrowserWrapperJNI.eITypeEpisode_get()),
  eITypeProgram(RemoteBrowserWrapperJNI.eITypeProgram_get()),
  eITypeNetwork(RemoteBrowserWrapperJNI.eITypeNetwork_get()),
  eITypeGenre(RemoteBrowserWrapperJNI.eITypeGenre_get()),
  eITypeListOfAlbums(RemoteBrowserWrapperJNI.eITypeListOfAlbums_get()),
  eITypeListOfArtists(RemoteBrowserWrapperJNI.eITypeListOfArtists_get()),
  eITypeListOfPlaylists(RemoteBrowserWrapperJNI.eITypeListOfPlaylists_get()),
  eITypeListOfGenres(RemoteBrowserWrapperJNI.eITypeListOfGenres_get()),
  eITypeListOfRadioStations(RemoteBrowserWrapperJNI.eITypeListOfRadioStations_get()),
  eITypeListOfPodcastFeeds(RemoteBrowserWrapperJNI.eITypeListOfPodcastFeeds_get());

  public final int swigValue() {
    return swigValue;
  }

  public static IType swigToEnum(int swigValue) {
    IType[] swigValues = IType.class.getEnumConstants();
    // Fast path: when the constant at position swigValue carries that same code (for example code
    // 2 stored at index 2), it is returned without a scan. Otherwise every constant is checked,
    // and a code that matches none of them throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (IType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + IType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private IType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private IType(int swigValue) {
    this.swigValue = swigValue;
    // Leaves next one past this code, so a later constant declared with the no-argument
    // constructor would take the following number.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private IType(IType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
