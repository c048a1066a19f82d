/*
 * Confirms replacing a stored playlist, identified by an id argument, with the device's current
 * playlist. The save dialog opens it when a row is tapped. Yes makes the view model delete the
 * container and save it again with freshly read tracks.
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

public class OverwritePlaylistDialog extends DialogFragment {
    private static final String ARG_PLAYLIST_ID = "playlist_id";
    private PlaylistViewModel viewModel;

    public static OverwritePlaylistDialog newInstance(long playlistId) {
        OverwritePlaylistDialog dialog = new OverwritePlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_PLAYLIST_ID, playlistId);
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
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setTitle(R.string.dialog_warning_title)
                .setMessage(R.string.playlist_overwrite_message);
        builder.setPositiveButton(R.string.action_yes, (dialog, which) -> {
            // With no arguments the Yes button does nothing, and if the id is no longer in the
            // cached list the view model ignores it as well.
            if (getArguments() != null) {
                long playlistId = getArguments().getLong(ARG_PLAYLIST_ID);
                viewModel.overwritePlaylist(playlistId);
            }
        });
        builder.setNegativeButton(R.string.action_no, (dialog, which) -> {
        });
        return builder.create();
    }
}
