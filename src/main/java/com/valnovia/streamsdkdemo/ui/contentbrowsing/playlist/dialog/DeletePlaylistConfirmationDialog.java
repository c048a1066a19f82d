/*
 * Confirms deleting one stored playlist whose id arrives as a fragment argument, and on Yes asks
 * the shared view model to delete it. The load dialog opens this from a row's delete button. When
 * the deletion empties the list, the load dialog's observer dismisses it.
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

public class DeletePlaylistConfirmationDialog extends DialogFragment {
    /**
     * The id travels in the argument bundle, which survives the fragment being recreated, whereas
     * a plain field set by the caller would not.
     */
    private static final String ARG_PLAYLIST_ID = "playlist_id";
    private PlaylistViewModel viewModel;

    public static DeletePlaylistConfirmationDialog newInstance(long playlistId) {
        DeletePlaylistConfirmationDialog dialog = new DeletePlaylistConfirmationDialog();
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
                .setMessage(R.string.playlist_delete_confirmnation_message);
        builder.setPositiveButton(R.string.action_yes, (dialog, which) -> {
            // Without arguments the Yes button does nothing; otherwise the id is read at click
            // time and passed on.
            if (getArguments() != null) {
                long playlistId = getArguments().getLong(ARG_PLAYLIST_ID);
                viewModel.deletePlaylist(playlistId);
            }
        });
        builder.setNegativeButton(R.string.action_no, (dialog, which) -> {
        });
        return builder.create();
    }
}
