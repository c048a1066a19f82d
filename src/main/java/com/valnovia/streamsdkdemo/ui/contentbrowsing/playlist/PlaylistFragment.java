/*
 * Runs the current-playlist screen: a RecyclerView backed by PlaylistAdapter, an empty-state view,
 * and an options menu for editing, loading, saving and clearing. Row selects, context menus,
 * deletes and finished drags go from the adapter's listener to transitionFragment. Drag starts go
 * to the ItemTouchHelper built in onCreate. PlaylistViewModel, taken from the activity, tells
 * whether stored playlists exist and clears the playlist, while the rows themselves arrive through
 * setItemList. setTransitionFragment must be called before any row action or hide change, since
 * those paths use transitionFragment without a null check.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseListInterface;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseTransitionFragment;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.TransitionFragmentParent;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog.CreateNewPlaylistDialog;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog.LoadPlaylistDialog;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog.SavePlaylistDialog;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class PlaylistFragment extends Fragment implements ContentBrowseListInterface {

    private TransitionFragmentParent transitionFragment;

    private PlaylistViewModel viewModel;
    /**
     * The adapter and the touch helper belong to the fragment, not its view, so rows set before
     * the view exists are kept and shown once it is created.
     */
    private PlaylistAdapter adapter = new PlaylistAdapter();

    @BindView(R.id.empty) View emptyTextView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    /**
     * Built in onCreate, attached to the list in onViewCreated, and started from a row's reorder
     * handle.
     */
    ItemTouchHelper touchHelper;

    public PlaylistFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Scoped to the activity, so other fragments of that activity get the same model instance.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PlaylistViewModel.class);
        // The load item follows the stored playlists, which the database delivers later.
        viewModel.getPlaylists().observe(this, playlists -> Objects.requireNonNull(getActivity()).invalidateOptionsMenu());

        setupAdapter();

        // Called once per drag with the start and end positions. The adapter list has already been
        // moved step by step, and this forwards the whole move, so dragging row 4 up to row 1
        // reports (4, 1).
        ItemTouchCallback callback = new ItemTouchCallback(adapter, (int fromPosition, int toPosition) -> {
            transitionFragment.movePlaylistItems(fromPosition, toPosition);
        });
        touchHelper = new ItemTouchHelper(callback);
    }

    private void setupAdapter() {
        adapter.setListener(new PlaylistAdapter.PlaylistAdapterListener() {
            @Override
            public void onSelectItem(RecyclerView.ViewHolder viewHolder, int position) {
                transitionFragment.onItemClick(viewHolder.itemView, position);
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                touchHelper.startDrag(viewHolder);
            }

            @Override
            public void onContextMenu(int position) {
                transitionFragment.openContextMenuForItem(position);
            }

            @Override
            public void onDeleteRow(int position) {
                transitionFragment.deletePlaylistItem(position);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse_playlist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // add dividers between all list items
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()),
                                                                 layoutManager.getOrientation()));

        // Relies on touchHelper from onCreate, which runs before this.
        touchHelper.attachToRecyclerView(recyclerView);

        // Sets the empty state for items that may have arrived before the view existed.
        emptyTextView.setVisibility(adapter.getItems().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        transitionFragment.onBrowseFragmentHidden(this, hidden);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.browse_playlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Edit, save and clear show only when there are rows, and load shows only when stored
        // playlists exist. The edit icon shows the current mode.
        boolean playlistNonEmpty = adapter.getItemCount() > 0;

        menu.findItem(R.id.playlist_edit).setVisible(playlistNonEmpty);
        menu.findItem(R.id.playlist_edit).setIcon(adapter.isEditMode() ? R.drawable.ic_navigation_reorder_enabled
                                                                       : R.drawable.ic_navigation_reorder_disabled);
        menu.findItem(R.id.playlist_load).setVisible(viewModel.isStoredPlaylistAvailable());
        menu.findItem(R.id.playlist_save).setVisible(playlistNonEmpty);
        menu.findItem(R.id.playlist_clear).setVisible(playlistNonEmpty);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any other menu choice first leaves edit mode and rebuilds the menu so the edit icon
        // switches back, then runs the choice.
        if (adapter.isEditMode() && item.getItemId() != R.id.playlist_edit) {
            adapter.toggleEditMode();
            Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
        }

        switch (item.getItemId()) {
            case R.id.playlist_clear:
                viewModel.clearCurrentPlaylist();
                return true;
            case R.id.playlist_edit:
                adapter.toggleEditMode();
                // The menu is rebuilt so onPrepareOptionsMenu picks the icon for the new mode.
                Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
                return true;
            case R.id.playlist_load:
                DialogFragment dialogFragment = new LoadPlaylistDialog();
                dialogFragment.show(Objects.requireNonNull(getFragmentManager()), null);
                return true;
            case R.id.playlist_save:
                selectPlaylistForSave();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectPlaylistForSave() {
        DialogFragment fragment;

        // SavePlaylistDialog is shown when stored playlists exist. Otherwise
        // CreateNewPlaylistDialog is shown with an empty initial argument.
        if (viewModel.isStoredPlaylistAvailable()) {
            fragment = new SavePlaylistDialog();
        }
        else {
            fragment = CreateNewPlaylistDialog.newInstance("");
        }

        fragment.show(Objects.requireNonNull(getFragmentManager()), null);
    }

    @Override
    public List<BrowseRowEntry> getItemList() {
        // Returns the adapter's live list, not a copy.
        return adapter.getItems();
    }

    @Override
    public void setItemList(List<BrowseRowEntry> browseRowEntries, boolean reset) {
        // reset is not used for playlists
        Timber.d("PlaylistFragment setItemList " + browseRowEntries);
        adapter.setItems(browseRowEntries);

        // emptyTextView is null before the view is bound. In that case onViewCreated sets the
        // empty state later.
        if (emptyTextView != null) {
            emptyTextView.setVisibility(browseRowEntries.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isFragmentReady() {
        // True only while the fragment has a view.
        return getView() != null;
    }

    @Override
    public int getFirstVisiblePosition() {
        // layoutManager is made in onViewCreated, so this and getLastVisiblePosition need the view
        // to have been created.
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // fast scroll not used
    }

    @Override
    public void setFastScrollAlwaysVisible(boolean enabled) {
        // fast scroll not used
    }

    @Override
    public void setSelectionHint(int pos) {
        // selection hint not used
    }

    @Override
    public void notifyDataSetChanged() {
        Timber.i("notifyDataSetChanged");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeProgressBar(@NonNull ProgressBar progressBar) {
        adapter.changeProgressBar(progressBar);
    }

    @Override
    public void hideRowProgressBar() {
        // The adapter posts this to the main thread, so it can be called from any thread.
        adapter.setProgressBarVisibility(View.GONE);
    }

    @Override
    public void resetListView() {
        layoutManager.scrollToPosition(0);
        // Clears the edit flag without rebinding rows or updating the menu.
        adapter.resetEditMode();
    }

    @Override
    public Observable<Pair<Integer, Integer>> scrollEvents() {
        // Each scroll of the list emits the first and last visible positions. Either is
        // RecyclerView.NO_POSITION when no row is visible.
        return RxRecyclerView.scrollEvents(recyclerView).map(event -> new Pair<>(layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition()));
    }

    public void setTransitionFragment(ContentBrowseTransitionFragment transitionFragment) {
        this.transitionFragment = transitionFragment;
    }
}
