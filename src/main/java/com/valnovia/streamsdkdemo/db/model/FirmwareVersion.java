package com.valnovia.streamsdkdemo.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The firmware versions last seen for a device (S810 and AudioHost) and the time of that check or
 * of the update, in epoch milliseconds. One row per device.
 */
@Entity(tableName = "fw_version")
public class FirmwareVersion {

    @PrimaryKey
    @NonNull
    public String deviceId;

    public String version;

    public String versionAH;

    public long timestamp;

    /**
     * deviceId must not be null: it is the NOT NULL primary key column.
     */
    public FirmwareVersion(String deviceId, String version, String versionAH, long timestamp) {
        this.deviceId = deviceId;
        this.version = version;
        this.versionAH = versionAH;
        this.timestamp = timestamp;
    }
}
