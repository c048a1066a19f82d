package com.valnovia.streamsdkdemo.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A playlist stored on the phone. Names are not unique; the tracks of a playlist are rows of
 * {@link PlaylistTrack} pointing at its id.
 */
@Entity(tableName = "playlist")
public class PlaylistContainer {

    /**
     * 0 lets the database assign a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * May be null or repeated; only id tells playlists apart.
     */
    public String name;
}
