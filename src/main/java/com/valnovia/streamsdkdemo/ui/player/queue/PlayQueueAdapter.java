/*
 * Backs a RecyclerView play queue with a list of BrowseRowEntry rows, drawing each row's text,
 * artwork, buttons, clickability and highlight. Edit mode shows the delete and reorder buttons and
 * turns off row clicks. Deletes and drags change the list in place and are reported to
 * PlayQueueAdapterListener, which must be set before rows are tapped, deleted or dragged. Drag
 * moves arrive through the ItemTouchHelperAdapter methods; highlightMovingItem keeps the last
 * touched row and its selected state between calls. A single shared progress bar can be swapped
 * between rows or shown and hidden.
 */
package com.valnovia.streamsdkdemo.ui.player.queue;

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

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.BrowseImageProvider;
import com.valnovia.streamsdkdemo.ui.GlideApp;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class PlayQueueAdapter extends RecyclerView.Adapter<PlayQueueAdapter.ViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * getItems returns this same list, so callers see deletes and moves made by the adapter.
     */
    private LinkedList<BrowseRowEntry> items = new LinkedList<>();
    private boolean editMode;
    private ProgressBar currentProgress;
    private PlayQueueAdapterListener listener;
    private boolean isSelected;
    /**
     * The view and isSelected fields are kept between highlightMovingItem calls so the background
     * can be restored when the drag ends.
     */
    private View view;

    public void setListener(PlayQueueAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The contents are copied into the existing list and every row is rebound.
     */
    public void setItems(List<BrowseRowEntry> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<BrowseRowEntry> getItems() {
        return items;
    }

    /**
     * Every row is rebound because button visibility and clickability depend on editMode;
     * resetEditMode does not notify, so visible rows keep their old state until they are rebound.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    public void resetEditMode() {
        editMode = false;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only one progress bar is shown at a time: the previous one is hidden before the new one is
     * made visible.
     */
    public void changeProgressBar(ProgressBar progressBar) {
        if (currentProgress != null) {
            if (currentProgress.getVisibility() != View.GONE) {
                currentProgress.setVisibility(View.GONE);
            }
        }
        currentProgress = progressBar;
        currentProgress.setVisibility(View.VISIBLE);
    }

    public void setProgressBarVisibility(int visibility) {
        if (currentProgress != null) {
            // The post lets this be called from any thread; the lambda reads currentProgress when
            // it runs, so a bar swapped in before then is the one changed.
            new Handler(Looper.getMainLooper()).post(() -> currentProgress.setVisibility(visibility));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_playqueue, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int index) {
        final BrowseRowEntry entry = items.get(index);

        // Dirty entries skip the rest of binding; what a recycled holder did for the entry it
        // showed before is taken off.
        if (entry.get_dirty()) {
            // Show a pulsing progressbar instead of the data in the row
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
            holder.itemView.setSelected(false);
            // The background is reset here because a recycled holder may still carry the selected
            // highlight.
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.transparent));
            return;
        }

        holder.progressBar.setVisibility(View.GONE);
        holder.name.setText(entry.get_name());
        holder.name.setSelected(true); // enable marquee/text scrolling
        holder.artist.setText(entry.get_mediaData().get_artist());
        holder.artist.setSelected(true); // enable marquee/text scrolling
        // Rows with an empty artist drop the artist line entirely.
        holder.artist.setVisibility(entry.get_mediaData().get_artist().isEmpty() ? View.GONE : View.VISIBLE);

        bindRowButtons(holder, entry);
        bindRowImage(holder, entry);

        if (entry.isDisabled()) {
            holder.itemView.setAlpha(0.45f);
        } else {
            holder.itemView.setAlpha(1);
        }

        // This check runs after the disabled check and overrides its alpha, so a disabled but
        // playable entry ends at 1.0 and any non-playable entry ends at 0.45.
        if (entry.isPlayable()) {
            holder.itemView.setAlpha(1.0f);
        } else {
            holder.itemView.setAlpha(0.45f);
        }

        // apply handler/listener for clicking on rows
        // The position is read when the row is tapped, so it stays right after a delete or drag.
        holder.itemView.setOnClickListener(editMode ? null : v -> listener.onSelectItem(holder, items.indexOf(entry)));

        // setOnClickListener marks a view clickable, so the setClickable calls below decide the
        // final state. In normal mode playable rows are clickable, and non-playable rows are
        // clickable only if disabled.
        if (editMode == false) {
            if (entry.isPlayable() == false) {
                // only greyed out items should be clickable to show a detail fragment
                holder.itemView.setClickable(entry.isDisabled());
            } else {
                holder.itemView.setClickable(true);
            }
        } else {
            // in editing mode we don't need the clicking
            holder.itemView.setClickable(false);
        }

        // The selected entry gets the active colour; all others get a transparent background,
        // which overwrites whatever a recycled row had.
        holder.itemView.setSelected(entry.get_selected());
        if (entry.get_selected()) {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorViewActive));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.transparent));
        }

        holder.itemView.findViewById(R.id.delete_button).setSelected(false);
    }

    private void bindRowButtons(ViewHolder holder, BrowseRowEntry entry) {
        // Disable the context menu, for now
        holder.contextMenuButton.setVisibility(View.GONE);

        // show delete button if in editing
        holder.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.deleteButton.setSelected(false);
        holder.deleteButton.setPressed(false);

        // The position is looked up at tap time, giving the first equal entry. A -1 result means
        // the entry is already gone, such as after a second tap during the remove animation. The
        // list changes before the listener hears of the old position.
        holder.deleteButton.setOnClickListener((View v) -> {
            int pos = items.indexOf(entry);
            if (pos == -1) {
                return;
            }
            items.remove(pos);
            notifyItemRemoved(pos);
            listener.onDeleteRow(pos);
        });

        holder.reorderButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Pressing the reorder handle starts a drag through the listener; returning false leaves
        // the event for further handling.
        holder.reorderButton.setOnTouchListener((v, event) -> {
            Timber.d("setOnTouchListener v " + v);
            Timber.d("setOnTouchListener event " + event);
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                listener.onStartDrag(holder);
            return false;
        });
    }

    private void bindRowImage(ViewHolder holder, BrowseRowEntry entry) {
        Context context = holder.itemView.getContext();

        // Check albumArt first
        int size = context.getResources().getDimensionPixelSize(R.dimen.browse_albumart_size);
        // The art is requested square, at the dimension's pixel size for both width and height.
        String imageUrl = entry.getAlbumArtUrl(size, size);
        Integer browseImage = BrowseImageProvider.getBrowseImage(entry);

        // If there is a cover image, use that
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.folderButton.setVisibility(View.VISIBLE);

            // If there is no baked-in image, set one
            if (browseImage == null) {
                browseImage = R.drawable.ic_browse_playable;
            }

            GlideApp.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter()
                    .placeholder(browseImage)
                    .into(holder.folderButton);
        } else {
            // Clear any previously loaded images
            Glide.with(context)
                    .clear(holder.folderButton);

            // No albumArt, so now check if there is a uiBundle entry
            if (browseImage != null) {
                holder.folderButton.setImageResource(browseImage);
                holder.folderButton.setVisibility(View.VISIBLE);
            } else {
                holder.folderButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void highlightMovingItem(RecyclerView.ViewHolder recyclerViewHolder, int actionState) {
        // A non-null holder replaces the remembered row and its selected state. A null holder
        // reuses the row from the previous call, restoring its background unless the state is a
        // drag.
        if (recyclerViewHolder != null) {
            view = recyclerViewHolder.itemView;

            recyclerViewHolder.itemView.findViewById(R.id.delete_button).setSelected(false);
            recyclerViewHolder.itemView.findViewById(R.id.delete_button).setPressed(false);
            isSelected = view.isSelected();
        }
        if (view != null) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.background));
            } else {
                if (isSelected) {
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.colorViewActive));
                } else {
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.transparent));
                }
            }
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Timber.d("onItemMove");
        // For adjacent positions, such as 2 to 3, a swap is the same as a move; for 2 to 5 it
        // exchanges those two entries and leaves 3 and 4 in place.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The fields are filled by ButterKnife.bind through PlayQueueAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_text_view)
        TextView name;
        @BindView(R.id.artist_text_view)
        TextView artist;
        @BindView(R.id.folder_button)
        ImageView folderButton;
        @BindView(R.id.browse_progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.context_menu_button)
        ImageButton contextMenuButton;
        @BindView(R.id.delete_button)
        View deleteButton;
        @BindView(R.id.reorder_button)
        View reorderButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSelectItem receives the row's position at tap time, and onDeleteRow receives the position
     * the entry had before its removal.
     */
    public interface PlayQueueAdapterListener {
        public void onStartDrag(RecyclerView.ViewHolder viewHolder);

        public void onSelectItem(RecyclerView.ViewHolder viewHolder, int pos);

        public void onDeleteRow(int pos);
    }
}
