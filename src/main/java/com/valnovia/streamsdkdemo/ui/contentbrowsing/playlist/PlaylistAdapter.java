/*
 * Shows the current playlist as rows and lets the user select, delete, reorder and open a context
 * menu on entries. Rows live in a LinkedList that setItems replaces as a whole. Deletes and moves
 * change that list directly, then report through PlaylistAdapterListener, which also receives taps
 * and drag starts. Edit mode swaps each row's tap-to-select and context menu button for delete and
 * reorder handles. Only one row progress bar is tracked as the current one, so setting a new one
 * hides the previous one.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.BrowseImageProvider;
import com.valnovia.streamsdkdemo.ui.GlideApp;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * getItems returns this same list, so callers see the live rows, and its indexes are the
     * adapter positions.
     */
    private LinkedList<BrowseRowEntry> items = new LinkedList<>();

    interface PlaylistAdapterListener {
        void onSelectItem(RecyclerView.ViewHolder viewHolder, int position);
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
        void onContextMenu(int position);
        void onDeleteRow(int position);
    }

    private PlaylistAdapterListener listener;
    private boolean editMode;

    /**
     * The spinner of the row currently loading. It is null until changeProgressBar is first
     * called.
     */
    @Nullable
    private ProgressBar currentProgress;

    PlaylistAdapter() { }

    public void setListener(PlaylistAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The entries are added to the existing list rather than keeping the passed list, so later
     * changes to the passed list are not seen here. Every row is then rebound.
     */
    public void setItems(List<BrowseRowEntry> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<BrowseRowEntry> getItems() {
        return items;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep their edit controls until they are next
     * bound.
     */
    public void resetEditMode() {
        editMode = false;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void changeProgressBar(ProgressBar progressBar) {
        // Hides the bar that was current before, so at most one tracked row spinner is shown at a
        // time.
        if (currentProgress != null && currentProgress.getVisibility() != View.GONE) {
            currentProgress.setVisibility(View.GONE);
        }

        currentProgress = progressBar;
        // progressBar must be non-null, since it is shown straight away.
        currentProgress.setVisibility(View.VISIBLE);
    }

    public void setProgressBarVisibility(int visibility) {
        if (currentProgress != null) {
            // Posted to the main looper so callers on other threads can change the bar. The lambda
            // reads currentProgress when it runs, so a bar swapped in before then is the one that
            // changes.
            new Handler(Looper.getMainLooper()).post(() -> currentProgress.setVisibility(visibility));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final int index = position;
        BrowseRowEntry browseRowEntry = items.get(index);

        // A dirty entry has no data to show yet, so the row shows only a spinner, and what a
        // recycled row did for the entry it showed before is taken off.
        if (browseRowEntry.get_dirty()) {
            holder.name.setText("");
            holder.artist.setText("");
            holder.folderButton.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.contextMenuButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.reorderButton.setVisibility(View.GONE);
            holder.itemView.setAlpha(1.0f);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            return;

        }

        // Clears a spinner that a recycled dirty row may have left visible.
        holder.progressBar.setVisibility(View.GONE);

        holder.name.setText(browseRowEntry.get_name());
        holder.name.setSelected(true);

        holder.artist.setText(browseRowEntry.get_mediaData().get_artist());
        holder.artist.setSelected(true);
        // An empty artist hides the line instead of leaving a blank one.
        holder.artist.setVisibility(browseRowEntry.get_mediaData().get_artist().isEmpty() ? View.GONE : View.VISIBLE);

        bindRowButtons(holder, browseRowEntry);
        bindRowImage(holder, browseRowEntry);

        // Disabled entries are drawn at 45% opacity but still get the click listener below.
        holder.itemView.setAlpha(browseRowEntry.isDisabled() ? 0.45f : 1.0f);

        // Setting a null listener together with setClickable(false) turns off row clicks in edit
        // mode. The position is read when the row is tapped, so it stays right after a delete or
        // move.
        View.OnClickListener listener = editMode ? null : view -> this.listener.onSelectItem(holder, items.indexOf(browseRowEntry));
        holder.itemView.setOnClickListener(listener);
        holder.itemView.setClickable(!editMode);
    }

    private void bindRowButtons(ViewHolder holder, BrowseRowEntry browseRowEntry) {
        // In edit mode the context menu button is hidden even for entries that have a menu.
        boolean showContextMenu = (browseRowEntry.hasContextMenu() && !editMode);
        holder.contextMenuButton.setVisibility(showContextMenu ? View.VISIBLE : View.GONE);
        // The listener is set even while the button is hidden, and the position is looked up at
        // tap time.
        holder.contextMenuButton.setOnClickListener(view -> listener.onContextMenu(items.indexOf(browseRowEntry)));

        holder.deleteButton.setVisibility(editMode ? View.VISIBLE: View.GONE);
        holder.deleteButton.setOnClickListener(view -> {
            // The position is looked up by entry, not by the bound position, so it stays right
            // after earlier deletes or moves. -1 means the entry is already gone from the list.
            int position = items.indexOf(browseRowEntry);
            if (position == -1) {
                return;
            }

            // The list changes and RecyclerView is told before the listener runs, so the listener
            // gets the position the entry had, now held by the next entry. Example: deleting the
            // third of five rows removes index 2, animates row 2 out, then reports 2.
            items.remove(position);
            notifyItemRemoved(position);
            listener.onDeleteRow(position);
        });

        holder.reorderButton.setVisibility(editMode ? View.VISIBLE: View.GONE);
        holder.reorderButton.setOnTouchListener((view, motionEvent) -> {
            // Only the press-down starts the drag, handing this holder to the touch helper at
            // once. Returning false leaves the touch event to other handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder);
            }
            return false;
        });
    }

    private void bindRowImage(ViewHolder holder, BrowseRowEntry browseRowEntry) {
        Context context = holder.itemView.getContext();

        int size = context.getResources().getDimensionPixelSize(R.dimen.browse_albumart_size);
        // The art is requested as a square at the pixel size of the art slot.
        String url = browseRowEntry.getAlbumArtUrl(size, size);

        Integer browseImage = BrowseImageProvider.getBrowseImage(browseRowEntry);

        // With an art URL, the row's icon, or the playable icon when there is none, is shown as a
        // placeholder while Glide loads.
        if (!TextUtils.isEmpty(url)) {
            holder.folderButton.setVisibility(View.VISIBLE);

            if (browseImage == null) {
                browseImage = R.drawable.ic_browse_playable;
            }

            // Glide's RESOURCE strategy caches the decoded, transformed image on disk rather than
            // the original download.
            GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .placeholder(browseImage)
                    .into(holder.folderButton);
        }
        else {
            // Cancels any load a recycled row started earlier, so a late image cannot land on this
            // row.
            Glide.with(context).clear(holder.folderButton);
            if (browseImage != null) {
                // With no URL, the static icon is shown when the entry has one. Otherwise the
                // image view is collapsed.
                holder.folderButton.setImageResource(browseImage);
                holder.folderButton.setVisibility(View.VISIBLE);
            }
            else {
                holder.folderButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int source, int target) {
        // Swaps the two entries, then lets RecyclerView animate the move. Example: calls with
        // (0,1) and then (1,2) carry the first entry to index 2 and shift the other two up by one.
        Collections.swap(items, source, target);
        notifyItemMoved(source, target);
    }

    /**
     * Left empty, so dragged rows get no extra highlight.
     */
    @Override
    public void highlightMovingItem(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    /**
     * Holds the views of one row. ButterKnife fills them when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_text_view) TextView name;
        @BindView(R.id.artist_text_view) TextView artist;
        @BindView(R.id.folder_button) ImageView folderButton;
        @BindView(R.id.browse_progress_bar) ProgressBar progressBar;
        @BindView(R.id.context_menu_button) ImageButton contextMenuButton;
        @BindView(R.id.delete_button) View deleteButton;
        @BindView(R.id.reorder_button) View reorderButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
