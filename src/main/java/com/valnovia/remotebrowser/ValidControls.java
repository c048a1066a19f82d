package com.valnovia.remotebrowser;

public enum ValidControls {
  ePlay(RemoteBrowserWrapperJNI.ePlay_get()),
  eStop(RemoteBrowserWrapperJNI.eStop_get()),
  ePause(RemoteBrowserWrapperJNI.ePause_get()),
  eNext(RemoteBrowserWrapperJNI.eNext_get()),
  ePrevious(RemoteBrowserWrapperJNI.ePrevious_get()),
  eScanInc(RemoteBrowserWrapperJNI.eScanInc_get()),
  eScanDec(RemoteBrowserWrapperJNI.eScanDec_get()),
  eSetRepeat(RemoteBrowserWrapperJNI.eSetRepeat_get()),
  eSetRandom(RemoteBrowserWrapperJNI.eSetRandom_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ValidControls swigToEnum(int swigValue) {
    ValidControls[] swigValues = ValidControls.class.getEnumConstants();
    // A value outside 0 to 8, or one whose indexed constant holds a different value, falls through
    // to a full scan over all nine constants.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ValidControls swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ValidControls.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ValidControls() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ValidControls(int swigValue) {
    this.swigValue = swigValue;
    // Every constant here is built through this constructor, so the counter always ends one past
    // the last value read from native code.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ValidControls(ValidControls swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
