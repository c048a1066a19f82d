/*
 * Ties each standby mode to the integer the native library uses for it. Each integer is read once
 * through RemoteBrowserWrapperJNI when the enum loads. swigValue gives that integer to native
 * calls, and swigToEnum turns an integer from native code back into a constant.
 */
package com.valnovia.remotebrowser;

public enum StandbyMode {
  eStandbyModeUndefined(RemoteBrowserWrapperJNI.eStandbyModeUndefined_get()),
  eStandbyModeNone(RemoteBrowserWrapperJNI.eStandbyModeNone_get()),
  eStandbyModeStandby(RemoteBrowserWrapperJNI.eStandbyModeStandby_get()),
  eStandbyModeNetworkStandby(RemoteBrowserWrapperJNI.eStandbyModeNetworkStandby_get());

  public final int swigValue() {
    return swigValue;
  }

  public static StandbyMode swigToEnum(int swigValue) {
    StandbyMode[] swigValues = StandbyMode.class.getEnumConstants();
    // Fast path: if native values are 0, 1, 2… in declaration order, a value equals its array
    // index, so 2 returns the third constant at once. Otherwise the loop scans every constant.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (StandbyMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + StandbyMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private StandbyMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private StandbyMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private StandbyMode(StandbyMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
