package com.valnovia.streamsdkdemo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.valnovia.streamsdkdemo.db.dao.FirmwareVersionDao;
import com.valnovia.streamsdkdemo.db.model.FirmwareVersion;

/**
 * Per-device settings kept by the app: the firmware versions and the time of the last firmware
 * check. Room's builder loads {@link SettingsDatabase_Impl}.
 */
@Database(entities = {FirmwareVersion.class}, version = 1, exportSchema = false)
public abstract class SettingsDatabase extends RoomDatabase {

    // Room makes the DAO; SettingsDatabase_Impl creates it once, on the first call, and returns
    // that same instance afterwards.
    public abstract FirmwareVersionDao firmwareVersionDao();
}
