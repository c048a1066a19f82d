/*
 * Declares the on-phone playlist store: two tables, for PlaylistContainer and PlaylistTrack, at
 * schema version 1 with no exported schema. There is one DAO per table, and the implementing class
 * builds each DAO lazily.
 */
package com.valnovia.streamsdkdemo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.valnovia.streamsdkdemo.db.dao.PlaylistContainerDao;
import com.valnovia.streamsdkdemo.db.dao.PlaylistTrackDao;
import com.valnovia.streamsdkdemo.db.model.PlaylistContainer;
import com.valnovia.streamsdkdemo.db.model.PlaylistTrack;

/**
 * Playlists stored on the phone. Room's builder loads {@link PlaylistDatabase_Impl}.
 */
@Database(entities = {PlaylistContainer.class, PlaylistTrack.class}, version = 1, exportSchema = false)
public abstract class PlaylistDatabase extends RoomDatabase {

    public abstract PlaylistContainerDao containerDao();

    public abstract PlaylistTrackDao trackDao();
}
