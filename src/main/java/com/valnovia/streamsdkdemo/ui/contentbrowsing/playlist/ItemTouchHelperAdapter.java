/*
 * The adapter's side of a drag: it moves an entry between two positions and reacts when a row's
 * drag state changes.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    void onItemMove(int source, int target);
    void highlightMovingItem(RecyclerView.ViewHolder viewHolder, int actionState);
}
