/*
 * Two-constant switch for random playback whose integer codes come from RemoteBrowserWrapperJNI
 * getters at class initialization. swigValue() supplies the code to the wrapper, and swigToEnum
 * maps a code back, throwing IllegalArgumentException for any other code.
 */
package com.valnovia.remotebrowser;

public enum RandomMode {
  eRandomDisabled(RemoteBrowserWrapperJNI.eRandomDisabled_get()),
  eRandomEnabled(RemoteBrowserWrapperJNI.eRandomEnabled_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code of 0 or 1 that matches its position returns without scanning; otherwise both constants
   * are checked before the exception.
   */
  public static RandomMode swigToEnum(int swigValue) {
    RandomMode[] swigValues = RandomMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RandomMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RandomMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RandomMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RandomMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RandomMode(RandomMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
