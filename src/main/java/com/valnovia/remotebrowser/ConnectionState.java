/*
 * Java view of the native connection states. Each constant's number is fetched through JNI at
 * class load, and swigToEnum maps a number reported by native code back to a constant.
 */
package com.valnovia.remotebrowser;

public enum ConnectionState {
  eStateConnected(RemoteBrowserWrapperJNI.eStateConnected_get()),
  eStateDisconnected(RemoteBrowserWrapperJNI.eStateDisconnected_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ConnectionState swigToEnum(int swigValue) {
    ConnectionState[] swigValues = ConnectionState.class.getEnumConstants();
    // Example: if the native numbers were 0 and 1, swigToEnum(1) would return from this index
    // check without scanning. A number held by neither constant throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ConnectionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ConnectionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ConnectionState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ConnectionState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ConnectionState(ConnectionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
