/*
 * Maps repeat modes to integer values defined on the native side. Each constant reads its value
 * from a native accessor when the class initializes, and swigToEnum turns a native integer back
 * into a constant.
 */
package com.valnovia.remotebrowser;

public enum RepeatMode {
  eRepeatNone(RemoteBrowserWrapperJNI.eRepeatNone_get()),
  eRepeatOne(RemoteBrowserWrapperJNI.eRepeatOne_get()),
  eRepeatAll(RemoteBrowserWrapperJNI.eRepeatAll_get()),
  eRepeatUndefined(RemoteBrowserWrapperJNI.eRepeatUndefined_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RepeatMode swigToEnum(int swigValue) {
    RepeatMode[] swigValues = RepeatMode.class.getEnumConstants();
    // When values equal declaration positions, the lookup is a single index check. Otherwise the
    // loop scans all constants, and a value with no match throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RepeatMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RepeatMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RepeatMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RepeatMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RepeatMode(RepeatMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
