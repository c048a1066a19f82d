/*
 * Runs the firmware-version DAO as explicit SQL over the one RoomDatabase passed to the
 * constructor. insert writes a FirmwareVersion through a reusable INSERT OR REPLACE adapter inside
 * a transaction. getFirmwareVersion binds the device id at once and defers the query to a
 * Callable. Room's Rx helper runs that Callable on subscription and maps the first row back into a
 * FirmwareVersion.
 */
package com.valnovia.streamsdkdemo.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnovia.streamsdkdemo.db.model.FirmwareVersion;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FirmwareVersionDao_Impl implements FirmwareVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FirmwareVersion> __insertionAdapterOfFirmwareVersion;

  public FirmwareVersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused for every insert. Its bind order must match the column
    // list in the SQL: deviceId is 1, version 2, versionAH 3 and timestamp 4.
    this.__insertionAdapterOfFirmwareVersion = new EntityInsertionAdapter<FirmwareVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fw_version` (`deviceId`,`version`,`versionAH`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareVersion value) {
        if (value.deviceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceId);
        }
        if (value.version == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.version);
        }
        if (value.versionAH == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionAH);
        }
        // timestamp is a primitive long, so unlike the three strings it can never be null and is
        // bound directly.
        stmt.bindLong(4, value.timestamp);
      }
    };
  }

  @Override
  public void insert(FirmwareVersion firmwareVersion) {
    // setTransactionSuccessful is reached only if the insert returns normally. If the insert
    // throws, endTransaction in the finally block rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFirmwareVersion.insert(firmwareVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<FirmwareVersion> getFirmwareVersion(String deviceId) {
    final String _sql = "SELECT * FROM fw_version WHERE deviceId=? LIMIT 1";
    // The statement is acquired and bound now, when the method is called, so the Single keeps this
    // device id even though the query runs later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<FirmwareVersion>() {
      @Override
      public FirmwareVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVersionAH = CursorUtil.getColumnIndexOrThrow(_cursor, "versionAH");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final FirmwareVersion _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpVersionAH;
            _tmpVersionAH = _cursor.getString(_cursorIndexOfVersionAH);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new FirmwareVersion(_tmpDeviceId,_tmpVersion,_tmpVersionAH,_tmpTimestamp);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException rather than a null value. For
          // example, a device with no stored row makes the Single fail instead of succeeding
          // empty.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when the Callable is finalized, so it stays bound
      // for any later run of the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
