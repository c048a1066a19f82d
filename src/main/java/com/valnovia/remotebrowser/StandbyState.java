/*
 * Lists the standby states the native side can report, each bound to the integer that
 * RemoteBrowserWrapperJNI supplies at class load. Integers go out through swigValue and come back
 * through swigToEnum, which throws when no constant matches.
 */
package com.valnovia.remotebrowser;

public enum StandbyState {
  eStandbyStateUndefined(RemoteBrowserWrapperJNI.eStandbyStateUndefined_get()),
  eStandbyStateOnline(RemoteBrowserWrapperJNI.eStandbyStateOnline_get()),
  eStandbyStateNetworkStandby(RemoteBrowserWrapperJNI.eStandbyStateNetworkStandby_get()),
  eStandbyStateOffline(RemoteBrowserWrapperJNI.eStandbyStateOffline_get());

  public final int swigValue() {
    return swigValue;
  }

  public static StandbyState swigToEnum(int swigValue) {
    StandbyState[] swigValues = StandbyState.class.getEnumConstants();
    // The index shortcut is taken only if the constant at that position really holds this value.
    // If the native values were 1, 2, 3, 4, then 1 would fail the check and the scan would find
    // the first constant.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (StandbyState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + StandbyState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private StandbyState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private StandbyState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private StandbyState(StandbyState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * Kept in a nested class because an enum constructor may not read the enum's own non-constant
     * static fields.
     */
    private static int next = 0;
  }
}
