/*
 * Shown when a new playlist name matches a stored one. Yes overwrites that playlist, found by
 * name, with the device's current playlist. No reopens the create dialog pre-filled with the same
 * name so it can be edited.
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
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.PlaylistViewModel;

import java.util.Objects;

public class PlaylistAlreadyExistDialog extends DialogFragment {
    private static final String ARG_NAME = "name";
    private PlaylistViewModel viewModel;

    public static PlaylistAlreadyExistDialog newInstance(String name) {
        PlaylistAlreadyExistDialog dialog = new PlaylistAlreadyExistDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_NAME, name);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders
                .of(Objects.requireNonNull(getActivity()))
                .get(PlaylistViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_warning_title)
                .setMessage(R.string.playlist_already_exist_message);
        // Read once when the dialog is built and captured by both button handlers.
        final String playlistName = getArguments().getString(ARG_NAME);
        // Overwriting by name resolves the container from the cached list at click time; a name
        // that's no longer there does nothing.
        builder.setPositiveButton(R.string.action_yes, (dialog, which) ->
                viewModel.overwritePlaylist(playlistName)
        );
        builder.setNegativeButton(R.string.action_no, (dialog, which) ->
                CreateNewPlaylistDialog.newInstance(playlistName)
                        .show(Objects.requireNonNull(getFragmentManager()), null));

        return builder.create();
    }
}
