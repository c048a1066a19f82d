package com.valnovia.remotebrowser;

/**
 * Playback controls whose numbers come from native code at class load. The app ANDs each
 * constant's swigValue with the available-controls mask, so a constant counts as offered when its
 * bits are set in that mask.
 */
public enum Control {
  eControlNone(RemoteBrowserWrapperJNI.eControlNone_get()),
  eControlShuffle(RemoteBrowserWrapperJNI.eControlShuffle_get()),
  eControlRepeatOne(RemoteBrowserWrapperJNI.eControlRepeatOne_get()),
  eControlRepeatAll(RemoteBrowserWrapperJNI.eControlRepeatAll_get()),
  eControlShuffleRepeatAll(RemoteBrowserWrapperJNI.eControlShuffleRepeatAll_get()),
  eControlPause(RemoteBrowserWrapperJNI.eControlPause_get()),
  eControlNext(RemoteBrowserWrapperJNI.eControlNext_get()),
  eControlPrevious(RemoteBrowserWrapperJNI.eControlPrevious_get()),
  eControlLike(RemoteBrowserWrapperJNI.eControlLike_get()),
  eControlDislike(RemoteBrowserWrapperJNI.eControlDislike_get()),
  eControlSeekTime(RemoteBrowserWrapperJNI.eControlSeekTime_get()),
  eControlSeekTrack(RemoteBrowserWrapperJNI.eControlSeekTrack_get());

  public final int swigValue() {
    return swigValue;
  }

  public static Control swigToEnum(int swigValue) {
    Control[] swigValues = Control.class.getEnumConstants();
    // When the numbers are flag bits rather than 0, 1, 2 in order, the index check usually fails
    // and the loop below finds the match. An unknown number throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Control swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Control.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Control() {
    // A constant declared without a number would take the counter's next value. The int
    // constructor moves the counter to one past its argument so that numbering would continue from
    // there.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Control(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Control(Control swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
