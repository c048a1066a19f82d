/*
 * Implements the playlist database on SQLite. createOpenHelper supplies callbacks that create,
 * drop, open and check the two tables. createInvalidationTracker names the tables whose writes are
 * watched, and clearAllTables empties both. The DAO getters build each DAO once and then hand out
 * the same instance.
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

import com.valnovia.streamsdkdemo.db.dao.PlaylistContainerDao;
import com.valnovia.streamsdkdemo.db.dao.PlaylistContainerDao_Impl;
import com.valnovia.streamsdkdemo.db.dao.PlaylistTrackDao;
import com.valnovia.streamsdkdemo.db.dao.PlaylistTrackDao_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDatabase_Impl extends PlaylistDatabase {
  // Volatile so that a DAO stored under the lock in containerDao is fully visible to threads that
  // read the field without the lock.
  private volatile PlaylistContainerDao _playlistContainerDao;

  private volatile PlaylistTrackDao _playlistTrackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two hash strings go to
    // RoomOpenHelper, which checks the identity stored in the file against them when the database
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // Each track row points at its playlist through playlistId, and ON DELETE CASCADE removes
        // a playlist's tracks along with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `playlistId` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets SQLite find a playlist's tracks without scanning the whole table, both for queries
        // and for the cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_track_playlistId` ON `track` (`playlistId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity in the file. The value must equal the first hash given to
        // RoomOpenHelper, or a later open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ded4383bc98db4ab42619426df38ccd4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `track`");
        // mCallbacks can be null when no callbacks were registered, so it is checked before
        // notifying them that the data was discarded.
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
        // Kept so the base class works on this open connection.
        mDatabase = _db;
        // The track rows follow their playlist (ON DELETE CASCADE) only while foreign keys are on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so that writes to playlist and track reach
        // observers of those tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; this schema declares no
        // full-text tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what SQLite reports. The
      // first mismatch returns a failure whose message shows both shapes, and only a full match
      // succeeds. For example, a file whose track table lacks index_track_playlistId fails at the
      // track check.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, position in the primary key (1 for id, 0
        // for other columns), default value and source.
        _columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist(com.valnovia.streamsdkdemo.db.model.PlaylistContainer).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(3);
        _columnsTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They must match the CREATE statement for track.
        _foreignKeysTrack.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION",Arrays.asList("playlistId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns; the index is not unique, so many
        // tracks may share one playlistId.
        _indicesTrack.add(new TableInfo.Index("index_track_playlistId", false, Arrays.asList("playlistId")));
        final TableInfo _infoTrack = new TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final TableInfo _existingTrack = TableInfo.read(_db, "track");
        if (! _infoTrack.equals(_existingTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "track(com.valnovia.streamsdkdemo.db.model.PlaylistTrack).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ded4383bc98db4ab42619426df38ccd4", "94d4eeded5d0773e4e6b371c7310829a");
    // Builds the SQLite helper with the configured file name and the callback above. The
    // configuration's factory chooses the SQLite implementation.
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
    // There are no shadow tables or views, so only playlist and track are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playlist","track");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before API 21, foreign keys are switched off around the deletes. From API 21 on, their
    // checks are deferred to commit instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only for the current transaction, so it is set after
        // beginTransaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `track`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; after an exception the deletes are
      // rolled back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs a full write-ahead-log checkpoint so the deletions reach the main file before VACUUM.
      // The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlaylistContainerDao containerDao() {
    // Double-checked lazy creation. The unlocked read returns an existing DAO quickly, and the
    // second check under the lock stops two threads from each building one.
    if (_playlistContainerDao != null) {
      return _playlistContainerDao;
    } else {
      synchronized(this) {
        if(_playlistContainerDao == null) {
          _playlistContainerDao = new PlaylistContainerDao_Impl(this);
        }
        return _playlistContainerDao;
      }
    }
  }

  @Override
  public PlaylistTrackDao trackDao() {
    // Same scheme as containerDao, with its own field but the same lock on this database.
    if (_playlistTrackDao != null) {
      return _playlistTrackDao;
    } else {
      synchronized(this) {
        if(_playlistTrackDao == null) {
          _playlistTrackDao = new PlaylistTrackDao_Impl(this);
        }
        return _playlistTrackDao;
      }
    }
  }
}
