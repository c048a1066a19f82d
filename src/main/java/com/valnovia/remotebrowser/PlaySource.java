/*
 * Maps the integer play-source codes exchanged through RemoteBrowserWrapperJNI to Java enum
 * constants and back. Each constant asks a RemoteBrowserWrapperJNI getter for its code when the
 * enum is first initialized and keeps it in swigValue. swigValue() hands that code to calls into
 * the wrapper, and swigToEnum turns a code read from the wrapper back into a constant.
 */
package com.valnovia.remotebrowser;

public enum PlaySource {
  /**
   * Each of the 38 constants uses the int constructor, so its code is whatever the getter returns,
   * not its ordinal. The first use of PlaySource therefore runs all 38 getter calls.
   */
  ePlaySourceUnknown(RemoteBrowserWrapperJNI.ePlaySourceUnknown_get()),
  ePlaySourceUPnP(RemoteBrowserWrapperJNI.ePlaySourceUPnP_get()),
  ePlaySourceUSB(RemoteBrowserWrapperJNI.ePlaySourceUSB_get()),
  ePlaySourceAUX(RemoteBrowserWrapperJNI.ePlaySourceAUX_get()),
  ePlaySourceBluetooth(RemoteBrowserWrapperJNI.ePlaySourceBluetooth_get()),
  ePlaySourceDeezer(RemoteBrowserWrapperJNI.ePlaySourceDeezer_get()),
  ePlaySourceTidal(RemoteBrowserWrapperJNI.ePlaySourceTidal_get()),
  ePlaySourceQobuz(RemoteBrowserWrapperJNI.ePlaySourceQobuz_get()),
  ePlaySourceNapster(RemoteBrowserWrapperJNI.ePlaySourceNapster_get()),
  ePlaySourceHighresaudio(RemoteBrowserWrapperJNI.ePlaySourceHighresaudio_get()),
  ePlaySourceRhapsody(RemoteBrowserWrapperJNI.ePlaySourceRhapsody_get()),
  ePlaySourceAmazonmusic(RemoteBrowserWrapperJNI.ePlaySourceAmazonmusic_get()),
  ePlaySourceAirableRadio(RemoteBrowserWrapperJNI.ePlaySourceAirableRadio_get()),
  ePlaySourceAirablePodcast(RemoteBrowserWrapperJNI.ePlaySourceAirablePodcast_get()),
  ePlaySourceAirable(RemoteBrowserWrapperJNI.ePlaySourceAirable_get()),
  ePlaySourceSpotify(RemoteBrowserWrapperJNI.ePlaySourceSpotify_get()),
  ePlaySourceRoon(RemoteBrowserWrapperJNI.ePlaySourceRoon_get()),
  ePlaySourceAUX_RCA(RemoteBrowserWrapperJNI.ePlaySourceAUX_RCA_get()),
  ePlaySourceAUX_Jack(RemoteBrowserWrapperJNI.ePlaySourceAUX_Jack_get()),
  ePlaySourceAUX_Coax(RemoteBrowserWrapperJNI.ePlaySourceAUX_Coax_get()),
  ePlaySourceAUX_Toslink(RemoteBrowserWrapperJNI.ePlaySourceAUX_Toslink_get()),
  ePlaySourceCD(RemoteBrowserWrapperJNI.ePlaySourceCD_get()),
  ePlaySourceTV(RemoteBrowserWrapperJNI.ePlaySourceTV_get()),
  ePlaySourceAUX_Phono(RemoteBrowserWrapperJNI.ePlaySourceAUX_Phono_get()),
  ePlaySourceAirplay(RemoteBrowserWrapperJNI.ePlaySourceAirplay_get()),
  ePlaySourceAVAH_AnaloginRCA(RemoteBrowserWrapperJNI.ePlaySourceAVAH_AnaloginRCA_get()),
  ePlaySourceAVAH_AnaloginBalance(RemoteBrowserWrapperJNI.ePlaySourceAVAH_AnaloginBalance_get()),
  ePlaySourceAVAH_AnaloginJack(RemoteBrowserWrapperJNI.ePlaySourceAVAH_AnaloginJack_get()),
  ePlaySourceAVAH_AnaloginPhono(RemoteBrowserWrapperJNI.ePlaySourceAVAH_AnaloginPhono_get()),
  ePlaySourceAVAH_DigitalinOptical(RemoteBrowserWrapperJNI.ePlaySourceAVAH_DigitalinOptical_get()),
  ePlaySourceAVAH_DigitalinCoax(RemoteBrowserWrapperJNI.ePlaySourceAVAH_DigitalinCoax_get()),
  ePlaySourceAVAH_DigitalinAES(RemoteBrowserWrapperJNI.ePlaySourceAVAH_DigitalinAES_get()),
  ePlaySourceAVAH_AudioCD(RemoteBrowserWrapperJNI.ePlaySourceAVAH_AudioCD_get()),
  ePlaySourceAVAH_HDMI(RemoteBrowserWrapperJNI.ePlaySourceAVAH_HDMI_get()),
  ePlaySourceAVAH_USBAudio(RemoteBrowserWrapperJNI.ePlaySourceAVAH_USBAudio_get()),
  ePlaySourceAVAH_BTAudio(RemoteBrowserWrapperJNI.ePlaySourceAVAH_BTAudio_get()),
  ePlaySourceAVAH_RadioFM(RemoteBrowserWrapperJNI.ePlaySourceAVAH_RadioFM_get()),
  ePlaySourceAVAH_RadioDAB(RemoteBrowserWrapperJNI.ePlaySourceAVAH_RadioDAB_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, which finds the constant in one step when codes match
   * declaration positions, and otherwise scans every constant. Example: code 3 is returned
   * directly if the fourth constant holds 3. Code 40 fails the length check against 38 and is
   * scanned for, and IllegalArgumentException is thrown if no constant holds it.
   */
  public static PlaySource swigToEnum(int swigValue) {
    PlaySource[] swigValues = PlaySource.class.getEnumConstants();
    // The range tests run before the array access, so a negative or too-large code falls through
    // to the scan instead of raising ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PlaySource swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PlaySource.class + " with value " + swigValue);
  }

  /**
   * Numbers a constant one past the previous constant's code by using the shared counter; no
   * constant in this enum is declared this way.
   */
  @SuppressWarnings("unused")
  private PlaySource() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Records the code and moves the counter past it, so a constant declared later without a code
   * would continue from here.
   */
  @SuppressWarnings("unused")
  private PlaySource(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's code and advances the counter the same way as the int form.
   */
  @SuppressWarnings("unused")
  private PlaySource(PlaySource swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because Java forbids an enum constructor from reading or
   * writing the enum's own non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
