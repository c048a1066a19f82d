/*
 * Maps native language codes to a Java enum. Each constant reads its integer from a native getter
 * when the class initializes, and swigToEnum turns an integer coming back from native code into a
 * constant.
 */
package com.valnovia.remotebrowser;

public enum Language {
  eLanguageUnknown(RemoteBrowserWrapperJNI.eLanguageUnknown_get()),
  eLanguageEnglish(RemoteBrowserWrapperJNI.eLanguageEnglish_get()),
  eLanguageGerman(RemoteBrowserWrapperJNI.eLanguageGerman_get());

  public final int swigValue() {
    return swigValue;
  }

  public static Language swigToEnum(int swigValue) {
    Language[] swigValues = Language.class.getEnumConstants();
    // Fast path: when the value equals its array index, it is returned without a scan. Otherwise a
    // linear search by value runs, and an unmatched value throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Language swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Language.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Language() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Language(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Language(Language swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
