package com.valnovia.streamsdkdemo.data;

/**
 * What discovery knows about one device: its address, names, uuid and multiroom data. Discovery
 * keeps one instance per device and updates it in place, so the uuid string of a device is the
 * same object wherever its entry is read.
 */
public class DeviceRowEntry {

    private String _ipAddress;
    private int _port;
    private String _name;
    private String _hostName;
    /**
     * Final: the uuid identifies the entry, while its address, port and names may change.
     */
    private final String _uuid;
    /**
     * The uuid of the multiroom group source; it equals the own uuid while the device is not
     * grouped.
     */
    private String _sourceUUID;
    private boolean _multiroomSupported;
    private boolean _volumeControlSupported;

    /**
     * A new entry starts ungrouped, with its source uuid equal to its own, and with multiroom
     * unsupported until set.
     */
    public DeviceRowEntry(String ip, int port, String name, String hostName, String uuid,
                          boolean volumeControlSupported) {
        _ipAddress = ip;
        _port = port;
        _name = name;
        _hostName = hostName;
        _uuid = uuid;
        _sourceUUID = uuid;
        _volumeControlSupported = volumeControlSupported;
    }

    public String getIpAddress() {
        return _ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        _ipAddress = ipAddress;
    }

    public int getPort() {
        return _port;
    }

    public void setPort(int port) {
        _port = port;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getHostName() {
        return _hostName;
    }

    public void setHostName(String hostName) {
        _hostName = hostName;
    }

    public String getUUID() {
        return _uuid;
    }

    public String getSourceUUID() {
        return _sourceUUID;
    }

    /**
     * Setting it back to getUUID() marks the device as ungrouped again.
     */
    public void setSourceUUID(String sourceUUID) {
        _sourceUUID = sourceUUID;
    }

    public boolean getMultiroomSupported() {
        return _multiroomSupported;
    }

    public void setMultiroomSupported(boolean multiroomSupported) {
        _multiroomSupported = multiroomSupported;
    }

    public boolean getVolumeControlSupported() {
        return _volumeControlSupported;
    }

    public void setVolumeControlSupported(boolean volumeControlSupported) {
        _volumeControlSupported = volumeControlSupported;
    }
}
