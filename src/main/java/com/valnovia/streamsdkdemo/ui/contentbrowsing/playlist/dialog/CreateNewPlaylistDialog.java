/*
 * Asks for a new playlist name and saves the device's current playlist under it, or hands off to
 * the already-exists dialog when the name is taken. The name argument pre-fills the text field,
 * which lets the already-exists dialog reopen this one with the rejected name.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.ui.StreamAlertDialogBuilder;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.PlaylistViewModel;

import java.util.Objects;

public class CreateNewPlaylistDialog extends DialogFragment {

    private static final String ARG_NAME = "name";

    private PlaylistViewModel viewModel;
    private String playlistName;

    public static CreateNewPlaylistDialog newInstance(String playlistName) {
        CreateNewPlaylistDialog dialog = new CreateNewPlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_NAME, playlistName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so this dialog sees the same cached playlist
        // list as the other playlist dialogs.
        viewModel = ViewModelProviders
                .of(Objects.requireNonNull(getActivity()))
                .get(PlaylistViewModel.class);
        if (getArguments() != null) {
            playlistName = getArguments().getString(ARG_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        StreamAlertDialogBuilder builder = new StreamAlertDialogBuilder(getActivity());
        builder.setTitle(R.string.playlist_new);
        builder.setEditText(playlistName);
        builder.setPositiveButton(R.string.playlist_action_create,
                (dialog, which) -> onCreatePlaylist(builder.getEditTextValue().toString()));
        builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> {

        });
        return builder.create();
    }

    private void onCreatePlaylist(String playlistName) {
        // An empty or null entry is ignored and nothing is saved.
        if (TextUtils.isEmpty(playlistName)) return;

        // The check is an exact match against the cached list, so "Mix" and "mix" count as
        // different names and the second would be created alongside the first.
        if (viewModel.isStoredPlaylistExist(playlistName)) {
            PlaylistAlreadyExistDialog.newInstance(playlistName)
                    .show(Objects.requireNonNull(getFragmentManager()), null);
        } else {
            viewModel.createPlaylist(playlistName);
        }
    }
}
