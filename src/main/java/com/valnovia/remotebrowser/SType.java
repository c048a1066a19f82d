/*
 * Enumerates the values held in RowEntry's sType field, each constant taking its integer from a
 * native accessor at class initialization. swigToEnum converts an integer back and throws
 * IllegalArgumentException for an unknown value.
 */
package com.valnovia.remotebrowser;

public enum SType {
  eSTypeUnknown(RemoteBrowserWrapperJNI.eSTypeUnknown_get()),
  eSTypeTidal(RemoteBrowserWrapperJNI.eSTypeTidal_get()),
  eSTypeDeezer(RemoteBrowserWrapperJNI.eSTypeDeezer_get()),
  eSTypeQobuz(RemoteBrowserWrapperJNI.eSTypeQobuz_get()),
  eSTypeAirablePodcasts(RemoteBrowserWrapperJNI.eSTypeAirablePodcasts_get()),
  eSTypeAirableRadios(RemoteBrowserWrapperJNI.eSTypeAirableRadios_get()),
  eSTypeHighresaudio(RemoteBrowserWrapperJNI.eSTypeHighresaudio_get());

  public final int swigValue() {
    return swigValue;
  }

  public static SType swigToEnum(int swigValue) {
    SType[] swigValues = SType.class.getEnumConstants();
    // With seven constants, an index from 0 to 6 whose constant holds that same value is returned
    // at once. Any other value falls through to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SType(int swigValue) {
    this.swigValue = swigValue;
    // Keeps the counter one past this value, which matters only if a later constant has no
    // explicit value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SType(SType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
