package com.valnovia.remotebrowser;

public enum ViewType {
  eTypeUndefined(RemoteBrowserWrapperJNI.eTypeUndefined_get()),
  eTypeBrowse(RemoteBrowserWrapperJNI.eTypeBrowse_get()),
  eTypePlay(RemoteBrowserWrapperJNI.eTypePlay_get()),
  eTypeMessage(RemoteBrowserWrapperJNI.eTypeMessage_get()),
  eTypeAlert(RemoteBrowserWrapperJNI.eTypeAlert_get()),
  eTypeContextMenu(RemoteBrowserWrapperJNI.eTypeContextMenu_get()),
  eTypeTransition(RemoteBrowserWrapperJNI.eTypeTransition_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ViewType swigToEnum(int swigValue) {
    ViewType[] swigValues = ViewType.class.getEnumConstants();
    // Index lookup is tried first. It succeeds when native values match declaration positions;
    // otherwise the linear search below runs.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ViewType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ViewType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ViewType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ViewType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ViewType(ViewType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class so that enum constructors may update it, since they cannot
   * use the enum's own static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
