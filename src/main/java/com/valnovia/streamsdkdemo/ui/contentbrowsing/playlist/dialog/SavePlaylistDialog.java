/*
 * Lets the user save the device's current playlist, either over a stored one or under a new name.
 * It mirrors the shared view model's list into the adapter. Tapping a row opens the overwrite
 * confirmation for that playlist's id, and the New button opens the create dialog with an empty
 * name. No delete listener is set, so rows show no delete button, and unlike the load dialog it
 * stays open when the list is empty.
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

public class SavePlaylistDialog extends DialogFragment {

    private SelectPlaylistAdapter adapter;
    private List<PlaylistContainer> playlistCollection;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SelectPlaylistAdapter(Objects.requireNonNull(getActivity()));
        // Rows are added in a batch, so change notification is left to the single call after the
        // loop.
        adapter.setNotifyOnChange(false);

        PlaylistViewModel viewModel = ViewModelProviders
                .of(Objects.requireNonNull(getActivity()))
                .get(PlaylistViewModel.class);
        viewModel.getPlaylists().observe(this, loadedPlaylists -> {
            adapter.clear();
            playlistCollection = loadedPlaylists;
            if (playlistCollection != null) {
                for (PlaylistContainer playlist : playlistCollection) {
                    // As in the load dialog, a null name is shown as an empty row so that row
                    // positions stay aligned with playlistCollection.
                    adapter.add(playlist.name != null ? playlist.name : "");
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        builder.setTitle(R.string.select_playlist_title_save)
                .setAdapter(adapter, (dialog, which) ->
                        OverwritePlaylistDialog
                                .newInstance(playlistCollection.get(which).id)
                                .show(Objects.requireNonNull(getFragmentManager()), null));

        builder.setPositiveButton(R.string.playlist_new, (dialog, which) -> {
            CreateNewPlaylistDialog.newInstance("")
                    .show(Objects.requireNonNull(getFragmentManager()), null);
        });

        builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> {

        });

        return builder.create();
    }
}
