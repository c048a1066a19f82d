/*
 * Shows playlist names in a row layout whose text goes to R.id.text, with a per-row delete button
 * that is hidden unless a delete listener is set. The listener receives the row position, which
 * callers map back to their own playlist list.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovia.streamsdkdemo.R;

public class SelectPlaylistAdapter extends ArrayAdapter<String> {

    private OnDeletePlaylistListener deleteListener;

    SelectPlaylistAdapter(Context context) {
        super(context, R.layout.row_playlist_select, R.id.text);
    }

    public void setDeleteListener(OnDeletePlaylistListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        View deleteButton = view.findViewById(R.id.delete_button);
        if (deleteListener == null) {
            deleteButton.setVisibility(View.GONE);
        } else {
            // The lambda captures the position of this bind, so a recycled row reports the
            // position it currently shows.
            deleteButton.setOnClickListener(v -> deleteListener.onDeleteItem(position));
        }
        return view;
    }

    interface OnDeletePlaylistListener {
        void onDeleteItem(int position);
    }
}
