/*
 * Declares Room access to the playlist table. insert aborts on conflict and returns the new row
 * id, and delete removes by entity. getAll emits the whole table as a Flowable, and findByName
 * yields the first row whose name matches as a Single.
 */
package com.valnovia.streamsdkdemo.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valnovia.streamsdkdemo.db.model.PlaylistContainer;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface PlaylistContainerDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PlaylistContainer playlistContainer);

    @Delete
    void delete(PlaylistContainer playlistContainer);

    @Query("SELECT * FROM playlist")
    Flowable<List<PlaylistContainer>> getAll();

    @Query("SELECT * FROM playlist WHERE name=:name LIMIT 1")
    Single<PlaylistContainer> findByName(String name);

}
