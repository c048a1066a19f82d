/*
 * Keeps the stored playlists in sync with the database and moves playlists between the database
 * and the current device's playlist. The constructor subscribes to the container table on an IO
 * thread and posts every emitted list into a LiveData. The dialogs observe that LiveData, and the
 * name and id lookups read it as a cache. Saving reads the device playlist and writes one
 * container row plus one track row per item. Loading reads a container's track rows and sends
 * their data to the device.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnovia.remotebrowser.StringVector;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.db.PlaylistDatabase;
import com.valnovia.streamsdkdemo.db.model.PlaylistContainer;
import com.valnovia.streamsdkdemo.db.model.PlaylistTrack;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlaylistViewModel extends ViewModel {
    /**
     * Holds the latest container list from the database, or null until the first emission; every
     * lookup below reads this list.
     */
    private MutableLiveData<List<PlaylistContainer>> playlists = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PlaylistDatabase database = StreamControlApp.getPlaylistDatabase();

    public PlaylistViewModel() {
        // postValue is used because the list arrives on an IO thread, where LiveData.setValue may
        // not be called.
        Disposable dbDisposable = database.containerDao().getAll()
                .subscribeOn(Schedulers.io())
                .subscribe(playlists::postValue);
        compositeDisposable.add(dbDisposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends the database subscription so no further lists are posted once the view model is
        // discarded.
        compositeDisposable.dispose();
    }

    public MutableLiveData<List<PlaylistContainer>> getPlaylists() {
        return playlists;
    }

    public boolean isStoredPlaylistAvailable() {
        return playlists.getValue() != null && playlists.getValue().size() > 0;
    }

    public boolean isStoredPlaylistExist(String name) {
        // Compares against the cached list, so a playlist saved a moment ago is found only after
        // the database has emitted again; the match is exact and case-sensitive.
        List<PlaylistContainer> all = playlists.getValue();
        if (all == null) return false;

        for (PlaylistContainer playlist : all) {
            if (playlist.name.equals(name)) return true;
        }
        return false;
    }

    public void createPlaylist(String name) {
        // Only the name is set; the tracks are stored under the id that insert returns.
        PlaylistContainer playlist = new PlaylistContainer();
        playlist.name = name;
        saveCurrentPlaylist(playlist)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void loadPlaylist(PlaylistContainer container) {
        database.trackDao().getAll(container.id)
                .map(playlistItems -> {
                    StringVector vector = new StringVector();
                    for (PlaylistTrack playlistItem : playlistItems) {
                        vector.add(playlistItem.data);
                    }
                    return vector;
                })
                .flatMapCompletable(stringVector ->
                        DeviceContainer.instance().getCurrentDevice()
                                .streamControlRemoteBrowserManager()
                                .addItemsToPlaylist(stringVector)
                )
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void deletePlaylist(long playlistId) {
        // Only the id is filled in, so the delete depends on the id alone.
        PlaylistContainer container = new PlaylistContainer();
        container.id = playlistId;
        Completable.fromAction(() -> database.containerDao().delete(container))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void overwritePlaylist(long playlistId) {
        PlaylistContainer container = findPlaylistContainer(playlistId);
        // If the id isn't in the cached list, nothing is deleted or saved.
        if (container == null) return;

        // andThen subscribes to the save only after the delete completes, so the same container,
        // with its id and name, is written back after its old row is gone and is then refilled
        // from the device playlist.
        Completable.fromAction(() -> database.containerDao().delete(container))
                .andThen(saveCurrentPlaylist(container))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void overwritePlaylist(String playlistName) {
        PlaylistContainer container = findPlaylistContainer(playlistName);
        if (container == null) return;

        Completable.fromAction(() -> database.containerDao().delete(container))
                .andThen(saveCurrentPlaylist(container))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private PlaylistContainer findPlaylistContainer(long id) {
        if (playlists.getValue() == null) return null;
        for (PlaylistContainer container : playlists.getValue()) {
            if (container.id == id)
                return container;
        }
        return null;
    }

    private PlaylistContainer findPlaylistContainer(String name) {
        if (playlists.getValue() == null) return null;
        for (PlaylistContainer container : playlists.getValue()) {
            if (container.name.equals(name))
                return container;
        }
        return null;
    }

    /**
     * When subscribed, inserts the container and takes the id that insert returns. It then fetches
     * the device's current playlist items, builds one track per item carrying that id, and inserts
     * the tracks in doOnSuccess. For a device playlist of four items and a returned id of 7, four
     * track rows with playlistId 7 are written. Because fromCallable defers the insert, building
     * this Completable has no effect until something subscribes.
     */
    private Completable saveCurrentPlaylist(PlaylistContainer container) {
        return Single
                .fromCallable(() -> database.containerDao().insert(container))
                .flatMap(newContainerId -> DeviceContainer.instance()
                        .getCurrentDevice()
                        .streamControlRemoteBrowserManager()
                        .getPlaylistItems()
                        .map(playlistItems -> {
                            List<PlaylistTrack> tracks = new ArrayList<>();
                            for (int i = 0; i < playlistItems.size(); i++) {
                                PlaylistTrack track = new PlaylistTrack();
                                track.playlistId = newContainerId;
                                track.data = playlistItems.get(i);
                                tracks.add(track);
                            }
                            return tracks;
                        })
                )
                .doOnSuccess(playlistTracks -> database.trackDao().insert(playlistTracks))
                .toCompletable();
    }

    public void clearCurrentPlaylist() {
        DeviceContainer.instance().getCurrentDevice()
                .streamControlRemoteBrowserManager()
                .clearPlaylist()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
