/*
 * Shows browse entries in a scrolling list and reports row clicks, context menu requests and hide
 * or show changes to the parent passed to the constructor. The entry list is owned here and shared
 * with the adapter and the header binder, so edits through setItemList reach both. The adapter is
 * created in onCreate, and most list methods also need the view to exist, so callers should check
 * isFragmentReady first. When the parent is a ContextMenuFragment, the list gets a fixed height, a
 * context menu background and a scrollbar that does not fade.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.widget.RxAbsListView;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing.ContextMenuFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

// list fragment displaying browse entries
public class ContentBrowseListFragment extends ListFragment implements ContentBrowseListInterface {

    /**
     * Cleared and refilled in place, never replaced, because the adapter and the header binder
     * both hold this same list.
     */
    private final List<BrowseRowEntry> _items;
    private TransitionFragmentParent _parent;
    private ContentBrowseAdapter _adapter;

    /**
     * The flag is stored either way; if the view does not exist yet, onViewCreated applies it
     * later.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        if (getView() != null) {
            changeEmptyTextVisibility();
        }
    }

    private void changeEmptyTextVisibility() {
        TextView empty = getView().findViewById(R.id.empty);
        if (showEmpty) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    private boolean showEmpty;
    private View _listHeader;
    private ListHeaderBinder _listHeaderBinder;

    public ContentBrowseListFragment(TransitionFragmentParent parent, List<BrowseRowEntry> items) {
        this._parent = parent;

        // Copies the caller's entries into a new list, so later changes to the caller's list do
        // not reach this fragment.
        _items = new ArrayList<>();
        _items.addAll(items);
        _listHeaderBinder = new ListHeaderBinder(_items, parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentBrowseAdapter.PopupMenuCallbacks callbacks = new ContentBrowseAdapter.PopupMenuCallbacks() {
            @Override
            public boolean onMenuItemClick(int index) {
                // The index is passed to the parent unchanged.
                _parent.openContextMenuForItem(index);
                return true;
            }
        };

        _adapter = new ContentBrowseAdapter(getActivity(), R.layout.row_browse, _items, callbacks);
        setListAdapter(_adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.stream_list_view, container, false);


        SwipeRefreshLayout refreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        if (_parent instanceof ContextMenuFragment) {
            // The parent's _bigContextMenu flag picks which of the two context menu heights is
            // used.
            if (((ContextMenuFragment)_parent)._bigContextMenu) {
                refreshLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.audio_context_menu_height);
            } else {
                refreshLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.context_menu_height);

            }

            int backgroundColor = getContext().getResources().getColor(R.color.backgroundContextMenu);
            refreshLayout.setBackgroundColor(backgroundColor);
        }

        // The swipe gesture is turned off, so the user cannot start a refresh from this layout.
        refreshLayout.setEnabled(false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeEmptyTextVisibility();
        if (_parent instanceof ContextMenuFragment) {
            // Keeps the scrollbar visible in the context menu.
            getListView().setScrollbarFadingEnabled(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        _parent.onBrowseFragmentHidden(this, hidden);

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Subtracts the header rows so the position indexes _items: with a header shown, tapping
        // the first entry gives 1, which becomes 0.
        position -= getListView().getHeaderViewsCount();
        _parent.onItemClick(v, position);
    }

    public List<BrowseRowEntry> getItemList() {
        return _items;
    }

    /**
     * reset is accepted but not used here; header state changes only through showListHeader and
     * hideListHeader.
     */
    public void setItemList(List<BrowseRowEntry> items, boolean reset) {
        _items.clear();
        _items.addAll(items);


        if (_adapter != null) {
            _adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // Needs both the view and the adapter, so it fails before onCreate and onCreateView have
        // run.
        getListView().setFastScrollEnabled(enabled);
        _adapter.setFastScrollEnabled(enabled);
        _listHeaderBinder.setFastScrollEnabled(enabled);
    }

    @Override
    public void setFastScrollAlwaysVisible(boolean enabled) {
        getListView().setFastScrollAlwaysVisible(enabled);
    }

    @Override
    public void setSelectionHint(int pos) {
        if (pos >= 0) {
            // Places the chosen row two fifths of the way down: a 1000 px list puts it 400 px from
            // the top. A negative position jumps to the top instead.
            int posFromTop = getListView().getHeight() * 2 / 5;
            getListView().setSelectionFromTop(pos, posFromTop);
        } else {
            getListView().setSelection(0);
        }
    }

    public boolean isFragmentReady() {
        return getView() != null;
    }

    public int getFirstVisiblePosition() {
        return getListView().getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return getListView().getLastVisiblePosition();
    }

    public void notifyDataSetChanged() {
        _adapter.notifyDataSetChanged();
    }

    public void hideRowProgressBar() {
        _adapter.setProgressBarVisibility(View.GONE);
    }

    public void resetListView() {
        getListView().setSelectionFromTop(0,0);
    }

    @Override
    public Observable<Pair<Integer, Integer>> scrollEvents() {
        // Emits the first and last visible positions: first 5 with 4 visible gives (5, 8). These
        // are list view positions with header rows counted, unlike onListItemClick, which
        // subtracts them.
        return RxAbsListView
                .scrollEvents(getListView())
                .map(scrollEvent -> new Pair<>(
                        scrollEvent.firstVisibleItem(),
                        (scrollEvent.firstVisibleItem() + scrollEvent.visibleItemCount()) - 1
                ));
    }

    public void changeProgressBar(ProgressBar progressBar) {
        _adapter.changeProgressBar(progressBar);
    }

    public void showListHeader(ListInfo info) {
        // The header view is inflated only once and reused each time the header is shown again.
        if (_listHeader == null) {
            _listHeader = getLayoutInflater().inflate(R.layout.row_list_title, null, false);

            // hand header view to the binder responsible for updating its fields
            _listHeaderBinder.setHeaderView(_listHeader);
        }
        _listHeaderBinder.bind(info);

        // change widgets visibility/style for each list item to match current improved list mode (IML)
        _adapter.enableImprovedListMode(info);

        // if no header view is attached to the list view yet, add it
        if (getListView().getHeaderViewsCount() == 0) {
            // Added as a non-selectable header, so tapping it does not reach onListItemClick.
            getListView().addHeaderView(_listHeader, null, false);
        }
    }

    public void hideListHeader() {
        // The header view is kept after removal, so a later showListHeader re-adds the same view.
        _listHeaderBinder.unbind();
        if (_listHeader != null) {
            getListView().removeHeaderView(_listHeader);
        }

        // The adapter is null until onCreate runs.
        if (_adapter != null) {
            _adapter.disableImprovedListMode();
        }
    }

    // hide or show item icons (artwork), works in combination with IML
    public void setShowRowIcon(boolean showIcon) {
        _adapter.setShowRowIcon(showIcon);
    }
}
