/*
 * Enumerates the icon kinds a browsable item can show, such as folders, radio sources, audio
 * inputs and online services. Each Java constant is paired with the integer code that
 * RemoteBrowserWrapperJNI reports for it while the enum class initializes. swigValue hands that
 * code to native calls, and swigToEnum maps a code coming from native code back to a constant. The
 * stored swigValue is always the code; the ordinal serves only as a lookup hint.
 */
package com.valnovia.remotebrowser;

public enum ItemIcon {
  /**
   * Each argument is evaluated once, in declaration order, during class initialization; if any of
   * these getters throws, the class fails to initialize and ItemIcon cannot be used.
   */
  eItemIconNone(RemoteBrowserWrapperJNI.eItemIconNone_get()),
  eItemIconFavorites(RemoteBrowserWrapperJNI.eItemIconFavorites_get()),
  eItemIconIRadio(RemoteBrowserWrapperJNI.eItemIconIRadio_get()),
  eItemIconFMRadio(RemoteBrowserWrapperJNI.eItemIconFMRadio_get()),
  eItemIconUSB(RemoteBrowserWrapperJNI.eItemIconUSB_get()),
  eItemIconIPod(RemoteBrowserWrapperJNI.eItemIconIPod_get()),
  eItemIconUPNP(RemoteBrowserWrapperJNI.eItemIconUPNP_get()),
  eItemIconSamba(RemoteBrowserWrapperJNI.eItemIconSamba_get()),
  eItemIconTuneIn(RemoteBrowserWrapperJNI.eItemIconTuneIn_get()),
  eItemIconSirius(RemoteBrowserWrapperJNI.eItemIconSirius_get()),
  eItemIconSpotify(RemoteBrowserWrapperJNI.eItemIconSpotify_get()),
  eItemIconPandora(RemoteBrowserWrapperJNI.eItemIconPandora_get()),
  eItemIconRhapsody(RemoteBrowserWrapperJNI.eItemIconRhapsody_get()),
  eItemIconNapster(RemoteBrowserWrapperJNI.eItemIconNapster_get()),
  eItemIconFlickr(RemoteBrowserWrapperJNI.eItemIconFlickr_get()),
  eItemIconLineIn(RemoteBrowserWrapperJNI.eItemIconLineIn_get()),
  eItemIconSettings(RemoteBrowserWrapperJNI.eItemIconSettings_get()),
  eItemIconHome(RemoteBrowserWrapperJNI.eItemIconHome_get()),
  eItemIconFolder(RemoteBrowserWrapperJNI.eItemIconFolder_get()),
  eItemIconAudio(RemoteBrowserWrapperJNI.eItemIconAudio_get()),
  eItemIconVideo(RemoteBrowserWrapperJNI.eItemIconVideo_get()),
  eItemIconPicture(RemoteBrowserWrapperJNI.eItemIconPicture_get()),
  eItemIconHourglass(RemoteBrowserWrapperJNI.eItemIconHourglass_get()),
  eItemIconCheckbox(RemoteBrowserWrapperJNI.eItemIconCheckbox_get()),
  eItemIconCount(RemoteBrowserWrapperJNI.eItemIconCount_get()),
  eItemIconBluetooth(RemoteBrowserWrapperJNI.eItemIconBluetooth_get()),
  eItemIconAirPlay(RemoteBrowserWrapperJNI.eItemIconAirPlay_get()),
  eItemIconTidal(RemoteBrowserWrapperJNI.eItemIconTidal_get()),
  eItemIconPlaylists(RemoteBrowserWrapperJNI.eItemIconPlaylists_get()),
  eItemIconMultiroom(RemoteBrowserWrapperJNI.eItemIconMultiroom_get()),
  eItemIconRecentlyPlayed(RemoteBrowserWrapperJNI.eItemIconRecentlyPlayed_get()),
  eItemIconCDRom(RemoteBrowserWrapperJNI.eItemIconCDRom_get()),
  eItemIconAirable(RemoteBrowserWrapperJNI.eItemIconAirable_get()),
  eItemIconPresets(RemoteBrowserWrapperJNI.eItemIconPresets_get()),
  eItemIconAlbum(RemoteBrowserWrapperJNI.eItemIconAlbum_get()),
  eItemIconArtist(RemoteBrowserWrapperJNI.eItemIconArtist_get()),
  eItemIconCharts(RemoteBrowserWrapperJNI.eItemIconCharts_get()),
  eItemIconDeezer(RemoteBrowserWrapperJNI.eItemIconDeezer_get()),
  eItemIconDiscover(RemoteBrowserWrapperJNI.eItemIconDiscover_get()),
  eItemIconOnlineServiceFavorites(RemoteBrowserWrapperJNI.eItemIconOnlineServiceFavorites_get()),
  eItemIconFeatured(RemoteBrowserWrapperJNI.eItemIconFeatured_get()),
  eItemIconFilter(RemoteBrowserWrapperJNI.eItemIconFilter_get()),
  eItemIconFolderTracks(RemoteBrowserWrapperJNI.eItemIconFolderTracks_get()),
  eItemIconGenre(RemoteBrowserWrapperJNI.eItemIconGenre_get()),
  eItemIconHighQuality(RemoteBrowserWrapperJNI.eItemIconHighQuality_get()),
  eItemIconHistory(RemoteBrowserWrapperJNI.eItemIconHistory_get()),
  eItemIconLanguage(RemoteBrowserWrapperJNI.eItemIconLanguage_get()),
  eItemIconLibrary(RemoteBrowserWrapperJNI.eItemIconLibrary_get()),
  eItemIconLocal(RemoteBrowserWrapperJNI.eItemIconLocal_get()),
  eItemIconLocation(RemoteBrowserWrapperJNI.eItemIconLocation_get()),
  eItemIconLogout(RemoteBrowserWrapperJNI.eItemIconLogout_get()),
  eItemIconMyMusic(RemoteBrowserWrapperJNI.eItemIconMyMusic_get()),
  eItemIconNetwork(RemoteBrowserWrapperJNI.eItemIconNetwork_get()),
  eItemIconNew(RemoteBrowserWrapperJNI.eItemIconNew_get()),
  eItemIconPlaylist(RemoteBrowserWrapperJNI.eItemIconPlaylist_get()),
  eItemIconEpisode(RemoteBrowserWrapperJNI.eItemIconEpisode_get()),
  eItemIconPopular(RemoteBrowserWrapperJNI.eItemIconPopular_get()),
  eItemIconProgram(RemoteBrowserWrapperJNI.eItemIconProgram_get()),
  eItemIconPurchases(RemoteBrowserWrapperJNI.eItemIconPurchases_get()),
  eItemIconQobuz(RemoteBrowserWrapperJNI.eItemIconQobuz_get()),
  eItemIconRadio(RemoteBrowserWrapperJNI.eItemIconRadio_get()),
  eItemIconRecommendation(RemoteBrowserWrapperJNI.eItemIconRecommendation_get()),
  eItemIconReleases(RemoteBrowserWrapperJNI.eItemIconReleases_get()),
  eItemIconRising(RemoteBrowserWrapperJNI.eItemIconRising_get()),
  eItemIconSearch(RemoteBrowserWrapperJNI.eItemIconSearch_get()),
  eItemIconSelection(RemoteBrowserWrapperJNI.eItemIconSelection_get()),
  eItemIconSocial(RemoteBrowserWrapperJNI.eItemIconSocial_get()),
  eItemIconTop(RemoteBrowserWrapperJNI.eItemIconTop_get()),
  eItemIconTrack(RemoteBrowserWrapperJNI.eItemIconTrack_get()),
  eItemIconTrending(RemoteBrowserWrapperJNI.eItemIconTrending_get()),
  eItemIconUser(RemoteBrowserWrapperJNI.eItemIconUser_get()),
  eItemIconFeed(RemoteBrowserWrapperJNI.eItemIconFeed_get()),
  eItemIconRadioFolder(RemoteBrowserWrapperJNI.eItemIconRadioFolder_get()),
  eItemIconHighresaudio(RemoteBrowserWrapperJNI.eItemIconHighresaudio_get()),
  eItemIconLabel(RemoteBrowserWrapperJNI.eItemIconLabel_get()),
  eItemIconAudiophile(RemoteBrowserWrapperJNI.eItemIconAudiophile_get()),
  eItemIconMood(RemoteBrowserWrapperJNI.eItemIconMood_get()),
  eItemIconTheme(RemoteBrowserWrapperJNI.eItemIconTheme_get()),
  eItemIconAmazonMusic(RemoteBrowserWrapperJNI.eItemIconAmazonMusic_get()),
  eItemIconAUXAnalogRCA(RemoteBrowserWrapperJNI.eItemIconAUXAnalogRCA_get()),
  eItemIconAUXAnalogJack(RemoteBrowserWrapperJNI.eItemIconAUXAnalogJack_get()),
  eItemIconAUXDigitalCoax(RemoteBrowserWrapperJNI.eItemIconAUXDigitalCoax_get()),
  eItemIconAUXDigitalToslink(RemoteBrowserWrapperJNI.eItemIconAUXDigitalToslink_get()),
  eItemIconHelp(RemoteBrowserWrapperJNI.eItemIconHelp_get()),
  eItemIconPlay(RemoteBrowserWrapperJNI.eItemIconPlay_get()),
  eItemIconTV(RemoteBrowserWrapperJNI.eItemIconTV_get()),
  eItemIconAUXAnalogPhono(RemoteBrowserWrapperJNI.eItemIconAUXAnalogPhono_get()),
  eItemIconAUXAnalogBalanced(RemoteBrowserWrapperJNI.eItemIconAUXAnalogBalanced_get()),
  eItemIconAUXDigitalAES(RemoteBrowserWrapperJNI.eItemIconAUXDigitalAES_get()),
  eItemIconDABRadio(RemoteBrowserWrapperJNI.eItemIconDABRadio_get()),
  eItemIconUSBAudio(RemoteBrowserWrapperJNI.eItemIconUSBAudio_get());

  /**
   * Returns the native code, not ordinal(), so this is the value to pass wherever native calls
   * expect an icon.
   */
  public final int swigValue() {
    return swigValue;
  }

  public static ItemIcon swigToEnum(int swigValue) {
    // getEnumConstants returns a fresh copy of the constants array, so every lookup allocates one.
    ItemIcon[] swigValues = ItemIcon.class.getEnumConstants();
    // When codes run in step with declaration order (for example code 4 at index 4), this check
    // returns at once. A constant whose code differs from its position is still found by the scan
    // below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ItemIcon swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code that no constant carries ends the lookup with IllegalArgumentException naming the
    // enum class and the value.
    throw new IllegalArgumentException("No enum " + ItemIcon.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ItemIcon() {
    // Would take the running counter and then advance it; every constant shown uses the int form
    // instead.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ItemIcon(int swigValue) {
    this.swigValue = swigValue;
    // Each constant built from a native code moves the counter to one past that code, so a
    // no-argument constant would be numbered after the last explicit code.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ItemIcon(ItemIcon swigEnum) {
    // Copies another constant's code so two names can share a value, and moves the counter past
    // it.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Set once per constant, this is the only value exchanged with native code.
   */
  private final int swigValue;

  private static class SwigNext {
    /**
     * Starts at 0 and lives in a nested class because enum constructors may not read or write the
     * enum's own non-constant static fields while the constants are being created.
     */
    private static int next = 0;
  }
}
