/*
 * Java view of a native enum whose numbers are read through JNI when the class loads. swigValue
 * gives the number to pass back to native code, and swigToEnum turns a number coming from native
 * code into a constant.
 */
package com.valnovia.remotebrowser;

public enum AddItemMode {
  eAddItemAfterCurrent(RemoteBrowserWrapperJNI.eAddItemAfterCurrent_get()),
  eAddItemNow(RemoteBrowserWrapperJNI.eAddItemNow_get()),
  eAddItemAppend(RemoteBrowserWrapperJNI.eAddItemAppend_get());

  public final int swigValue() {
    return swigValue;
  }

  public static AddItemMode swigToEnum(int swigValue) {
    AddItemMode[] swigValues = AddItemMode.class.getEnumConstants();
    // Fast path: if the constants' native numbers run 0, 1, 2 in declaration order, the number is
    // also the array index. Otherwise a linear scan is used, and a number no constant holds throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AddItemMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AddItemMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AddItemMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AddItemMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AddItemMode(AddItemMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
