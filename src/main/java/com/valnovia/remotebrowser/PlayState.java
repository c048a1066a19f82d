/*
 * Converts the player-state codes read through RemoteBrowserWrapperJNI to and from eight
 * constants, using the same lookup scheme as PlaySource. Each constant takes its code from a
 * getter at class initialization, and swigToEnum maps a code back.
 */
package com.valnovia.remotebrowser;

public enum PlayState {
  ePlayStateStop(RemoteBrowserWrapperJNI.ePlayStateStop_get()),
  ePlayStatePlay(RemoteBrowserWrapperJNI.ePlayStatePlay_get()),
  ePlayStatePause(RemoteBrowserWrapperJNI.ePlayStatePause_get()),
  ePlayStateTransition(RemoteBrowserWrapperJNI.ePlayStateTransition_get()),
  ePlayStateScanInc(RemoteBrowserWrapperJNI.ePlayStateScanInc_get()),
  ePlayStateScanDec(RemoteBrowserWrapperJNI.ePlayStateScanDec_get()),
  ePlayStateTrackStopped(RemoteBrowserWrapperJNI.ePlayStateTrackStopped_get()),
  ePlayStateUndefined(RemoteBrowserWrapperJNI.ePlayStateUndefined_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code that matches its array position returns at once. Otherwise the loop checks all eight
   * constants, and a code none of them holds throws IllegalArgumentException, which reaches
   * callers such as get_playState.
   */
  public static PlayState swigToEnum(int swigValue) {
    PlayState[] swigValues = PlayState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PlayState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PlayState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PlayState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PlayState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PlayState(PlayState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
