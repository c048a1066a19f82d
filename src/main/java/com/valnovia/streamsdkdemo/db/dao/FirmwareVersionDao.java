/*
 * Declares Room access to the fw_version table. A firmware record is stored so that it replaces
 * any conflicting row, and the first record for a device id is read back as an RxJava Single.
 */
package com.valnovia.streamsdkdemo.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valnovia.streamsdkdemo.db.model.FirmwareVersion;

import io.reactivex.Single;

@Dao
public interface FirmwareVersionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FirmwareVersion firmwareVersion);

    @Query("SELECT * FROM fw_version WHERE deviceId=:deviceId LIMIT 1")
    Single<FirmwareVersion> getFirmwareVersion(String deviceId);

}
