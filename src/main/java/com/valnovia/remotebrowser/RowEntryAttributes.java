/*
 * Names row attributes with integer values read from the native library when the class
 * initializes. swigToEnum maps a native integer back to a constant and throws
 * IllegalArgumentException when none matches.
 */
package com.valnovia.remotebrowser;

public enum RowEntryAttributes {
  eAttrUnknown(RemoteBrowserWrapperJNI.eAttrUnknown_get()),
  eAttrBrowsable(RemoteBrowserWrapperJNI.eAttrBrowsable_get()),
  eAttrPlayable(RemoteBrowserWrapperJNI.eAttrPlayable_get()),
  eAttrEditable(RemoteBrowserWrapperJNI.eAttrEditable_get()),
  eAttrInvokable(RemoteBrowserWrapperJNI.eAttrInvokable_get()),
  eAttrHeader(RemoteBrowserWrapperJNI.eAttrHeader_get()),
  eAttrDisabled(RemoteBrowserWrapperJNI.eAttrDisabled_get()),
  eAttrCtxMenu(RemoteBrowserWrapperJNI.eAttrCtxMenu_get()),
  eAttrQuery(RemoteBrowserWrapperJNI.eAttrQuery_get()),
  eAttrText(RemoteBrowserWrapperJNI.eAttrText_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RowEntryAttributes swigToEnum(int swigValue) {
    RowEntryAttributes[] swigValues = RowEntryAttributes.class.getEnumConstants();
    // The index shortcut works only when a constant's value equals its position. For example, a
    // value of 4 declared at position 2 fails the check and is found by the scan that follows, so
    // non-consecutive values still resolve, only more slowly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RowEntryAttributes swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RowEntryAttributes.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes(RowEntryAttributes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Fixed per constant, this is the integer passed to and from native code.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
