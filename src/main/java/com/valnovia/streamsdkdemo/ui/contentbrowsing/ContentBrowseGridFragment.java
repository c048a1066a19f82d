/*
 * Hosts a GridView of browse entries for ContentBrowseTransitionFragment, calling it back for item
 * clicks, long clicks, context menus and hidden-state changes. The fragment keeps its own list of
 * entries, and the adapter built in onViewCreated shares that same list. So setItemList refills it
 * in place and then either reattaches the adapter or notifies it. Most interface methods touch the
 * grid or adapter directly and so need the view to exist, which isFragmentReady reports.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.widget.RxAbsListView;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a single Content Browse screen.
 */
public class ContentBrowseGridFragment extends Fragment implements
        AdapterView.OnItemClickListener,
        ContentBrowseListInterface,
        AdapterView.OnItemLongClickListener
{
    private boolean enableDragNDrop = false;
    private GridView _gridview;
    /**
     * Shared with the adapter and never reassigned, only cleared and refilled, so the adapter
     * always sees the current entries.
     */
    private final List<BrowseRowEntry> _items;
    private ContentBrowseAdapter _adapter;
    private ContentBrowseTransitionFragment _parent;
    private TextView _emptyTextView;

    public ContentBrowseGridFragment(ContentBrowseTransitionFragment parent, List<BrowseRowEntry> listOfItemInfo) {
        this._parent = parent;
        // Copying means later changes to the caller's list do not reach the grid.
        this._items = new ArrayList<BrowseRowEntry>();
        this._items.addAll(listOfItemInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.gridview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taps on a row's menu button always open the context menu for that position and report it
        // as handled.
        ContentBrowseAdapter.PopupMenuCallbacks menuCallbacks = (int position) -> {
            _parent.openContextMenuForItem(position);
            return true;
        };

        _adapter = new ContentBrowseAdapter(getActivity(), R.layout.row_gridview, this._items, menuCallbacks);

        _gridview = view.findViewById(R.id.gridview);
        _gridview.setAdapter(_adapter);
        _gridview.setOnItemClickListener(this);
        _gridview.setOnItemLongClickListener(this);

        _emptyTextView = view.findViewById(R.id.empty);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        _parent.onBrowseFragmentHidden(this, hidden);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        _parent.onItemClick(view, position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the menu only for entries that have one, but consumes the long click either way.
        if (_items.get(position).hasContextMenu()) {
            _parent.openContextMenuForItem(position);
        }
        return true;
    }

    @Override
    public List<BrowseRowEntry> getItemList() {
        return _items;
    }

    @Override
    public void setItemList(List<BrowseRowEntry> itemList, boolean reset) {
        _items.clear();
        _items.addAll(itemList);

        // Reattaching the adapter makes the grid rebuild from scratch; otherwise only the rows are
        // refreshed.
        if (reset) {
            this._gridview.setAdapter(_adapter);
        } else {
            _adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFastScrollEnabled(boolean isFastScrollEnabled) {
        _gridview.setFastScrollEnabled(isFastScrollEnabled);
        _adapter.setFastScrollEnabled(isFastScrollEnabled);
    }

    @Override
    public void setFastScrollAlwaysVisible(boolean alwaysVisible) {
        _gridview.setFastScrollAlwaysVisible(alwaysVisible);
    }

    @Override
    public void setSelectionHint(int position) {
        // Posting with no delay defers the selection until the pending message queue runs, after
        // the current call returns.
        _gridview.postDelayed(() -> _gridview.setSelection(position), 0);
    }

    @Override
    public boolean isFragmentReady() { return getView() != null; }

    @Override
    public int getFirstVisiblePosition(){
        return this._gridview.getFirstVisiblePosition();
    }

    @Override
    public int getLastVisiblePosition(){
        return this._gridview.getLastVisiblePosition();
    }

    public void notifyDataSetChanged(){
        this._adapter.notifyDataSetChanged();
    }

    public void hideRowProgressBar(){
        this._adapter.setProgressBarVisibility(View.GONE);
    }

    public void resetListView() {
        this._gridview.setSelectionFromTop(0, 0);
    }

    public Observable<Pair<Integer, Integer>> scrollEvents() {
        // Maps each scroll event to the first and last visible index; for example, first 10 with 6
        // items visible gives (10, 15).
        return RxAbsListView.scrollEvents(_gridview)
                .map(event -> new Pair<>(
                        event.firstVisibleItem(), event.firstVisibleItem() + event.visibleItemCount() - 1));
    }

    @Override
    public void changeProgressBar(ProgressBar progressBar) {
        this._adapter.changeProgressBar(progressBar);
    }

    public void showEmpty(boolean show) {
        // Does nothing until onViewCreated has found the empty text view.
        if (_emptyTextView == null) {
            return;
        }
        _emptyTextView.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
    }
}
