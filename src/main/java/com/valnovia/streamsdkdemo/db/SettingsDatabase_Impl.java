/*
 * Implements SettingsDatabase for Room over the single fw_version table. Room calls
 * createOpenHelper, whose delegate creates, drops and checks that table and passes create, open
 * and destructive-migration events on to the registered callbacks. onOpen must run first so that
 * queries find mDatabase and the invalidation tracker ready. clearAllTables empties the table, and
 * firmwareVersionDao builds one shared DAO on first use.
 */
package com.valnovia.streamsdkdemo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.valnovia.streamsdkdemo.db.dao.FirmwareVersionDao;
import com.valnovia.streamsdkdemo.db.dao.FirmwareVersionDao_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDatabase_Impl extends SettingsDatabase {
  // Volatile so that the unlocked first check in firmwareVersionDao sees a fully built DAO
  // published by another thread.
  private volatile FirmwareVersionDao _firmwareVersionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here is the schema version and matches version = 1 on @Database. The two hash strings
    // passed after the delegate are the identity hash and the legacy hash that RoomOpenHelper
    // checks when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns must match onValidateSchema exactly. deviceId is NOT NULL because it is the
        // @NonNull primary key, and timestamp is NOT NULL because it is a primitive long. The two
        // String fields stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fw_version` (`deviceId` TEXT NOT NULL, `version` TEXT, `versionAH` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity hash that is passed to RoomOpenHelper below. On a later
        // open, a stored hash that differs tells Room the schema has changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '310ec18dfb3e7884c255a909b5fcedef')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Callbacks hear of the destructive migration only after the table is gone, so they see
        // the empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `fw_version`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the callbacks run, so a callback that queries in onOpen finds the database
        // and the invalidation tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFwVersion = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type, notNull and primary-key position. deviceId is the first and
        // only key column; position 0 marks the other columns as outside the key.
        _columnsFwVersion.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFwVersion.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFwVersion.put("versionAH", new TableInfo.Column("versionAH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFwVersion.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFwVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFwVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFwVersion = new TableInfo("fw_version", _columnsFwVersion, _foreignKeysFwVersion, _indicesFwVersion);
        final TableInfo _existingFwVersion = TableInfo.read(_db, "fw_version");
        // Any difference in column type, nullability, key position, foreign keys or indices fails
        // the open. The message shows the expected and the found schema.
        if (! _infoFwVersion.equals(_existingFwVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "fw_version(com.valnovia.streamsdkdemo.db.model.FirmwareVersion).\n"
                  + " Expected:\n" + _infoFwVersion + "\n"
                  + " Found:\n" + _existingFwVersion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "310ec18dfb3e7884c255a909b5fcedef", "21168a8862dfda316c53aa63455a23c6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only fw_version is watched. The empty maps mean there are no FTS shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fw_version");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fw_version`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the delete is moved from the WAL into the main
      // file. VACUUM then frees the space, but only when no outer transaction is still open,
      // because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FirmwareVersionDao firmwareVersionDao() {
    // Double-checked locking: the fast path needs no lock, and the second check under the lock
    // makes concurrent first callers share one instance.
    if (_firmwareVersionDao != null) {
      return _firmwareVersionDao;
    } else {
      synchronized(this) {
        if(_firmwareVersionDao == null) {
          _firmwareVersionDao = new FirmwareVersionDao_Impl(this);
        }
        return _firmwareVersionDao;
      }
    }
  }
}
