/*
 * Runs the track DAO as explicit SQL over one RoomDatabase. insert writes a whole list of
 * PlaylistTrack rows through one reusable adapter in a single transaction. getAll binds a playlist
 * id at once and defers the query to a Callable, which Room's Rx helper runs when the Single is
 * subscribed.
 */
package com.valnovia.streamsdkdemo.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnovia.streamsdkdemo.db.model.PlaylistTrack;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistTrackDao_Impl implements PlaylistTrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistTrack> __insertionAdapterOfPlaylistTrack;

  public PlaylistTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistTrack = new EntityInsertionAdapter<PlaylistTrack>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so the database picks the key, while playlistId is stored
        // exactly as bound.
        return "INSERT OR ABORT INTO `track` (`id`,`data`,`playlistId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistTrack value) {
        stmt.bindLong(1, value.id);
        if (value.data == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.data);
        }
        stmt.bindLong(3, value.playlistId);
      }
    };
  }

  @Override
  public void insert(List<PlaylistTrack> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All tracks share one transaction, so a conflict on any row skips setTransactionSuccessful
    // and none of the list is kept. For example, inserting three tracks where the second collides
    // leaves the table unchanged.
    try {
      __insertionAdapterOfPlaylistTrack.insert(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<PlaylistTrack>> getAll(long playlistId) {
    final String _sql = "SELECT * FROM track WHERE playlistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // playlistId is a primitive long, so there is no null branch. An id with no tracks yields an
    // empty list rather than an error.
    _statement.bindLong(_argIndex, playlistId);
    return RxRoom.createSingle(new Callable<List<PlaylistTrack>>() {
      @Override
      public List<PlaylistTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final List<PlaylistTrack> _result = new ArrayList<PlaylistTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaylistTrack _item;
            _item = new PlaylistTrack();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.data = _cursor.getString(_cursorIndexOfData);
            _item.playlistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement goes back to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
