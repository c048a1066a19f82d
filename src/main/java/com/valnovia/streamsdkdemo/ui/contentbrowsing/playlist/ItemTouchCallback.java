/*
 * Lets a playlist list be reordered by vertical drag only. Swiping is turned off, and drags are
 * started by the caller rather than by a long press. Each step of a drag goes to the adapter's
 * onItemMove. When the dragged row is released, the listener gets the row's position at the start
 * of the drag and its position at the end, once per drag.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    /**
     * -1 means no drag is in progress. It is set when a drag begins and set back to -1 right after
     * the end is reported, so clearView on a row that was never dragged reports nothing.
     */
    private int dragStartPosition = -1;

    public interface OnDragEndListener {
        void onDragEnded(int startPosition, int endPosition);
    }

    private OnDragEndListener dragEndListener;

    public ItemTouchCallback(ItemTouchHelperAdapter adapter, OnDragEndListener listener) {
        this.adapter = adapter;
        this.dragEndListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {

        // The second argument gives no swipe directions, so rows cannot be swiped away and
        // onSwiped has nothing to handle.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
               0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move was applied, so it goes on tracking
        // the dragged row at its new position.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        adapter.highlightMovingItem(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragStartPosition = viewHolder.getAdapterPosition();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (dragStartPosition != -1) {
            dragEndListener.onDragEnded(dragStartPosition, viewHolder.getAdapterPosition());
            dragStartPosition = -1;
        }
    }
}
