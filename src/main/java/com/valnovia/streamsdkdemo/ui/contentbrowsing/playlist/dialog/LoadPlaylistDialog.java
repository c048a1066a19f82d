/*
 * Lists stored playlists by name and, on selection, sends that playlist's tracks to the current
 * device. It observes the shared view model's list and rebuilds the adapter rows on each emission.
 * Each row's delete button opens the delete confirmation for that row's playlist.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.db.model.PlaylistContainer;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.PlaylistViewModel;

import java.util.List;
import java.util.Objects;

public class LoadPlaylistDialog extends DialogFragment {

    private SelectPlaylistAdapter adapter;
    private PlaylistViewModel viewModel;
    private List<PlaylistContainer> playlistCollection;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SelectPlaylistAdapter(Objects.requireNonNull(getActivity()));
        // Automatic notification is off, so clearing and re-adding the rows triggers a single
        // notifyDataSetChanged at the end.
        adapter.setNotifyOnChange(false);
        adapter.setDeleteListener(position -> DeletePlaylistConfirmationDialog
                .newInstance(playlistCollection.get(position).id)
                .show(Objects.requireNonNull(getFragmentManager()), null)
        );
        viewModel = ViewModelProviders
                .of(Objects.requireNonNull(getActivity()))
                .get(PlaylistViewModel.class);

        // Row positions match indexes in playlistCollection; both the delete listener and the
        // selection handler rely on this.
        viewModel.getPlaylists().observe(this, loadedPlaylists -> {
            adapter.clear();
            playlistCollection = loadedPlaylists;
            if (playlistCollection == null || playlistCollection.size() == 0) {
                // meaning all saved playlists were deleted
                // and we don't have anything to load anymore
                getDialog().dismiss();
                return;
            }
            for (PlaylistContainer playlist : playlistCollection) {
                // A null name becomes an empty row rather than being skipped, which keeps row
                // positions aligned with the list.
                adapter.add(playlist.name != null ? playlist.name : "");
            }
            adapter.notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        // which is the row index, looked up in the list stored by the most recent emission.
        builder.setTitle(R.string.select_playlist_title_load)
                .setAdapter(adapter, (dialog, which) ->
                        viewModel.loadPlaylist(playlistCollection.get(which)));

        return builder.create();
    }
}
