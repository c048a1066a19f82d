/*
 * Runs the playlist DAO as explicit SQL over one RoomDatabase. Writes run synchronously inside a
 * transaction through two adapters: one inserts a PlaylistContainer and returns its row id, and
 * the other deletes by id. Reads acquire a pooled statement and pass a Callable to Room's Rx
 * helpers. getAll re-queries whenever the playlist table changes, while findByName runs once per
 * subscription and fails when nothing matches.
 */
package com.valnovia.streamsdkdemo.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnovia.streamsdkdemo.db.model.PlaylistContainer;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistContainerDao_Impl implements PlaylistContainerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistContainer> __insertionAdapterOfPlaylistContainer;

  private final EntityDeletionOrUpdateAdapter<PlaylistContainer> __deletionAdapterOfPlaylistContainer;

  public PlaylistContainerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistContainer = new EntityInsertionAdapter<PlaylistContainer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key. For example, a
        // new PlaylistContainer with id 0 gets a fresh id, while a nonzero id is used as given and
        // a conflict aborts the statement.
        return "INSERT OR ABORT INTO `playlist` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistContainer value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    // Deletion matches on id alone, so the name in the passed object plays no part. An object
    // whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfPlaylistContainer = new EntityDeletionOrUpdateAdapter<PlaylistContainer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `playlist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistContainer value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public long insert(PlaylistContainer playlistContainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new id is returned only after the transaction is marked successful. If the insert
      // aborts on a conflict, the exception skips both steps and endTransaction rolls back.
      long _result = __insertionAdapterOfPlaylistContainer.insertAndReturnId(playlistContainer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PlaylistContainer playlistContainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlaylistContainer.handle(playlistContainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<PlaylistContainer>> getAll() {
    final String _sql = "SELECT * FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. The table list makes Room re-run the Callable
    // and emit a fresh list after each change to playlist.
    return RxRoom.createFlowable(__db, false, new String[]{"playlist"}, new Callable<List<PlaylistContainer>>() {
      @Override
      public List<PlaylistContainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count. An empty table yields an empty list, not an
          // error as in findByName.
          final List<PlaylistContainer> _result = new ArrayList<PlaylistContainer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaylistContainer _item;
            _item = new PlaylistContainer();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<PlaylistContainer> findByName(String name) {
    final String _sql = "SELECT * FROM playlist WHERE name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and since name = NULL is never true in SQL, the lookup then always
    // fails with EmptyResultSetException.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<PlaylistContainer>() {
      @Override
      public PlaylistContainer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final PlaylistContainer _result;
          if(_cursor.moveToFirst()) {
            _result = new PlaylistContainer();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.name = _cursor.getString(_cursorIndexOfName);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to the pool only when the Callable is finalized, so repeated
      // subscriptions reuse the bound name.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
