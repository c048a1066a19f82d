package com.valnovia.streamsdkdemo.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One entry of a stored playlist: the device's queue item as its JSON string. The rows are deleted
 * together with their playlist (ON DELETE CASCADE), which is how deleting or overwriting a playlist
 * drops its old tracks.
 */
@Entity(tableName = "track",
        foreignKeys = @ForeignKey(entity = PlaylistContainer.class,
                parentColumns = "id",
                childColumns = "playlistId",
                onDelete = ForeignKey.CASCADE),
        indices = @Index("playlistId"))
public class PlaylistTrack {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String data;

    /**
     * Indexed because it is the foreign key column. The cascade delete looks up a playlist's
     * tracks by it, and without the index each lookup scans every track.
     */
    public long playlistId;
}
