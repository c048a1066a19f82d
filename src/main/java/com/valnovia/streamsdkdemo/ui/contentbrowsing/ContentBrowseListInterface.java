/*
 * Declares what a browse list exposes to its controller: reading and replacing entries, scroll and
 * selection control, a readiness check, progress bar handling and a stream of visible ranges.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.util.Pair;
import android.widget.ProgressBar;

import com.valnovia.streamsdkdemo.data.BrowseRowEntry;

import io.reactivex.Observable;

import java.util.List;

public interface ContentBrowseListInterface {

    List<BrowseRowEntry> getItemList();

    void setItemList(List<BrowseRowEntry> items, boolean reset);

    void setFastScrollEnabled(boolean enabled);

    void setFastScrollAlwaysVisible(boolean enabled);

    void setSelectionHint(int pos);

    boolean isFragmentReady();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();

    void notifyDataSetChanged();

    void hideRowProgressBar();

    void resetListView();

    /**
     * Each pair is the first and last visible list position.
     */
    Observable<Pair<Integer, Integer>> scrollEvents();

    void changeProgressBar(ProgressBar progressBar);
}
