/*
 * Declares Room access to the track table. Tracks are inserted as a batch that aborts on conflict,
 * and every track whose playlistId matches is listed once as a Single.
 */
package com.valnovia.streamsdkdemo.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valnovia.streamsdkdemo.db.model.PlaylistTrack;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface PlaylistTrackDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(List<PlaylistTrack> tracks);

    @Query("SELECT * FROM track WHERE playlistId=:playlistId")
    Single<List<PlaylistTrack>> getAll(long playlistId);

}
