/*
 * Lists how a row's value can be edited, with each constant's integer read from the native library
 * at class initialization. RowEntry stores the integer and converts it back with swigToEnum.
 */
package com.valnovia.remotebrowser;

public enum RowEditType {
  eEditTypeNone(RemoteBrowserWrapperJNI.eEditTypeNone_get()),
  eEditTypeString(RemoteBrowserWrapperJNI.eEditTypeString_get()),
  eEditTypePassword(RemoteBrowserWrapperJNI.eEditTypePassword_get()),
  eEditTypeNumber(RemoteBrowserWrapperJNI.eEditTypeNumber_get()),
  eEditTypeIPAddress(RemoteBrowserWrapperJNI.eEditTypeIPAddress_get()),
  eEditTypeExecute(RemoteBrowserWrapperJNI.eEditTypeExecute_get()),
  eEditTypeRadioBox(RemoteBrowserWrapperJNI.eEditTypeRadioBox_get()),
  eEditTypeCheckBox(RemoteBrowserWrapperJNI.eEditTypeCheckBox_get()),
  eEditTypeSlider(RemoteBrowserWrapperJNI.eEditTypeSlider_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RowEditType swigToEnum(int swigValue) {
    RowEditType[] swigValues = RowEditType.class.getEnumConstants();
    // If the native values run 0 to 8 in declaration order, swigToEnum(3) returns the constant at
    // index 3 directly. A gap or a reordering sends lookups to the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RowEditType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RowEditType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RowEditType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RowEditType(int swigValue) {
    this.swigValue = swigValue;
    // SwigNext.next tracks one past the last assigned value, and only the no-argument constructor
    // reads it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RowEditType(RowEditType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
