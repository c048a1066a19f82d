/*
 * Lists the native MIME-type codes that MediaData stores. Each constant reads its integer from a
 * native getter when the class initializes. swigValue sends a constant to native code, and
 * swigToEnum maps a native integer back.
 */
package com.valnovia.remotebrowser;

public enum MimeType {
  eMimeType_None(RemoteBrowserWrapperJNI.eMimeType_None_get()),
  eMimeType_Unknown(RemoteBrowserWrapperJNI.eMimeType_Unknown_get()),
  eMimeType_Mp3(RemoteBrowserWrapperJNI.eMimeType_Mp3_get()),
  eMimeType_Flac(RemoteBrowserWrapperJNI.eMimeType_Flac_get()),
  eMimeType_Wma(RemoteBrowserWrapperJNI.eMimeType_Wma_get()),
  eMimeType_Pcm(RemoteBrowserWrapperJNI.eMimeType_Pcm_get()),
  eMimeType_Aac(RemoteBrowserWrapperJNI.eMimeType_Aac_get()),
  eMimeType_Mp4(RemoteBrowserWrapperJNI.eMimeType_Mp4_get()),
  eMimeType_Ogg(RemoteBrowserWrapperJNI.eMimeType_Ogg_get()),
  eMimeType_Wav(RemoteBrowserWrapperJNI.eMimeType_Wav_get()),
  eMimeType_Aiff(RemoteBrowserWrapperJNI.eMimeType_Aiff_get()),
  eMimeType_Alac(RemoteBrowserWrapperJNI.eMimeType_Alac_get()),
  eMimeType_Cnt(RemoteBrowserWrapperJNI.eMimeType_Cnt_get()),
  eMimeType_M3U(RemoteBrowserWrapperJNI.eMimeType_M3U_get());

  public final int swigValue() {
    return swigValue;
  }

  public static MimeType swigToEnum(int swigValue) {
    MimeType[] swigValues = MimeType.class.getEnumConstants();
    // If native value 5 sits at array index 5, it is returned directly. A value such as 100, past
    // the array end, falls to the loop and, without a match, to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MimeType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MimeType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MimeType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MimeType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MimeType(MimeType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
