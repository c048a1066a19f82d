/*
 * Shows the play queue in a RecyclerView inside the activity's sliding panel and keeps it in step
 * with PlayQueueViewModel. LiveData from that view model refills the adapter, marks the playing
 * row and reloads when the container content changes. Taps, drags and deletes in the adapter go
 * back to the view model as positions. A single preload subscription redraws the list when loaded
 * rows overlap the visible range; it is restarted on create, content change, panel expansion and
 * visibility, and disposed on pause or hide. Menu items on the activity's toolbar_play toolbar
 * switch edit mode, which also locks panel dragging, and open the load, save and clear actions.
 */
package com.valnovia.streamsdkdemo.ui.player.queue

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.valnovia.remotebrowser.RowEntryVector
import com.valnovia.streamsdkdemo.R
import com.valnovia.streamsdkdemo.data.BrowseRowEntry
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ItemNotAvailableDialog
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.ItemTouchCallback
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.PlaylistViewModel
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog.CreateNewPlaylistDialog
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog.LoadPlaylistDialog
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.dialog.SavePlaylistDialog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Objects

import timber.log.Timber

class PlayQueueFragment : Fragment() {

    /**
     * Taken from the activity's scope, so it is the same instance the activity's other fragments
     * and dialogs get; it provides the stored playlists and the clear action.
     */
    private var playlistViewModel: PlaylistViewModel? = null
    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment.
     */
    internal var playQueueViewModel: PlayQueueViewModel? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Created once per fragment, so its items and edit mode survive the view being destroyed and
     * rebuilt.
     */
    private val playQueueAdapter = PlayQueueAdapter()
    /**
     * Built in onCreate but only attached to the RecyclerView in onViewCreated.
     */
    internal var touchHelper: ItemTouchHelper? = null
    /**
     * Holds at most one preload subscription, because subscribePreload disposes the previous one
     * before storing a new one.
     */
    private var _queueLoadSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.play_queue, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        playlistViewModel = ViewModelProviders.of(Objects.requireNonNull(activity)).get(PlaylistViewModel::class.java)
        // The load item follows the stored playlists, which the database delivers later.
        playlistViewModel?.playlists?.observe(this, Observer { activity?.invalidateOptionsMenu() })
        playQueueViewModel = ViewModelProviders.of(this).get(PlayQueueViewModel::class.java)

        // Only the final start and end positions of a drag reach the view model, through
        // onDragEnded.
        val callback = ItemTouchCallback(playQueueAdapter, object : ItemTouchCallback.OnDragEndListener {
            override fun onDragEnded(fromPos: Int, toPos: Int) {
                playQueueViewModel?.movePlayQueueItem(fromPos, toPos)
            }
        })
        touchHelper = ItemTouchHelper(callback)
        // The preload subscription is set up before the first rows are requested.
        subscribePreload()
        playQueueViewModel?.loadFirstRows()
    }

    private fun observePlaylist() {
        // LiveData is observed with the view as owner, so a recreated view replaces the observers
        // of the earlier one instead of stacking up with them.
        playQueueViewModel?.playlist?.observe(viewLifecycleOwner, Observer { playlist ->
            Timber.d("PlayQueueFragment observePlaylist $playlist")
            updateActivityToolbar()
            setupAdapter(playlist)
            activity?.invalidateOptionsMenu()
        })
    }

    private fun observePlayItemPath() {
        playQueueViewModel?.playItemPath?.observe(viewLifecycleOwner, Observer { itemPath ->
            Timber.d("PlayQueueFragment observePlayItemPath itemPath $itemPath")
            // Every row's flag is rewritten: only rows whose path equals the emitted path become
            // selected, so none are selected if no path matches.
            for (item in playQueueAdapter.items) {
                item!!.set_selected(item._itemPath == itemPath)
            }
            // Many rows may change state at once, so the whole list is redrawn.
            playQueueAdapter.notifyDataSetChanged()
        })
    }

    private fun observeContainerContentChanged() {
        playQueueViewModel?.containerContentChanged?.observe(viewLifecycleOwner, Observer { path ->
            Timber.d("PlayQueueFragment observeContainerContentChanged path $path")
            // Changed content restarts the preload stream and loads the first rows again, as
            // onCreate does.
            subscribePreload()
            playQueueViewModel?.loadFirstRows()
        })
    }

    private fun setupAdapter(items: List<BrowseRowEntry>) {
        playQueueAdapter.setItems(items)
        playQueueAdapter.setListener(object : PlayQueueAdapter.PlayQueueAdapterListener {

            override fun onSelectItem(holder: RecyclerView.ViewHolder, position: Int) {
                Timber.d("PlayQueueFragment onSelectItem playQueueViewModel $playQueueViewModel")
                // A row is refused only when it is disabled and also not playable; a disabled but
                // playable row is still selected.
                if (playQueueAdapter.items[position]!!.isDisabled() && !playQueueAdapter.items[position]!!.isPlayable()) {
                    ItemNotAvailableDialog().show(Objects.requireNonNull(fragmentManager), null)
                    return
                }
                playQueueViewModel?.selectPlayQueueItem(position)
                // Selection is marked locally at once rather than waiting for playItemPath to
                // report it back.
                for (i in 0 until playQueueAdapter.itemCount) {
                    playQueueAdapter.items[i]!!.set_selected(i == position)
                }
                playQueueAdapter.notifyDataSetChanged()
            }

            override fun onStartDrag(holder: RecyclerView.ViewHolder) {
                touchHelper?.startDrag(holder)
            }

            override fun onDeleteRow(position: Int) {
                playQueueViewModel?.deletePlayQueueItem(position)
            }
        })
        val playQueueEmpty = requireView().findViewById<TextView>(R.id.playQueueEmpty)
        // The empty label is shown only when the new list has zero items.
        playQueueEmpty.visibility = if (playQueueAdapter.items.size == 0) View.VISIBLE else View.GONE
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar_play)
        val toolbarMenu = toolbar?.menu
        // Edit, save and clear are shown only with at least one item; load depends only on stored
        // playlists existing.
        val hasSomeItems = playQueueAdapter.itemCount > 0
        toolbarMenu?.findItem(R.id.playlist_edit)?.isVisible = hasSomeItems
        toolbarMenu?.findItem(R.id.playlist_edit)?.setIcon(if (playQueueAdapter.isEditMode) R.drawable.ic_navigation_reorder_enabled else R.drawable.ic_navigation_reorder_disabled)
        toolbarMenu?.findItem(R.id.playlist_load)?.isVisible = playlistViewModel?.isStoredPlaylistAvailable()!!
        toolbarMenu?.findItem(R.id.playlist_save)?.isVisible = hasSomeItems
        toolbarMenu?.findItem(R.id.playlist_clear)?.isVisible = hasSomeItems
        // The items changed are on the activity's toolbar menu, and that menu, not the passed one,
        // is handed to the superclass.
        toolbarMenu?.let { super.onPrepareOptionsMenu(it) }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            // Panel dragging is turned off while editing so the row drag gestures are not taken by
            // the sliding panel.
            activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.isTouchEnabled = !playQueueAdapter.isEditMode
            Timber.d("PlayQueueFragment slidingUpPanelLayout isTouchEnabled ${activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.isTouchEnabled}")
            val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar_play)
            toolbar?.setOnMenuItemClickListener { item ->
                Timber.d("PlayQueueFragment setOnMenuItemClickListener item $item")
                // Choosing any item other than edit leaves edit mode first, then handles that
                // item, so load, save or clear never run with edit mode still on.
                if (playQueueAdapter.isEditMode && item.itemId != R.id.playlist_edit) {
                    playQueueAdapter.toggleEditMode()
                    activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.isTouchEnabled = true
                    activity?.invalidateOptionsMenu()
                }
                when (item.itemId) {
                    R.id.playlist_edit -> {
                        playQueueAdapter.toggleEditMode()
                        activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.isTouchEnabled = !playQueueAdapter.isEditMode
                        activity?.invalidateOptionsMenu()
                        return@setOnMenuItemClickListener true
                    }
                    R.id.playlist_load -> {
                        LoadPlaylistDialog().show(fragmentManager!!, null)
                        return@setOnMenuItemClickListener true
                    }
                    R.id.playlist_save -> {
                        selectPlaylistForSave()
                        return@setOnMenuItemClickListener true
                    }
                    R.id.playlist_clear -> {
                        playlistViewModel?.clearCurrentPlaylist()
                        return@setOnMenuItemClickListener true
                    }
                }
                // Items not matched above fall through, and the superclass result becomes the
                // listener's return value.
                super.onOptionsItemSelected(item!!)
            }
        }
        super.setMenuVisibility(menuVisible)
    }

    private fun subscribePreload() {
        stopBrowsePreload()
        // Emissions are dropped once the view is gone, and also when the emitted rows lie outside
        // the visible range.
        _queueLoadSubscription = playQueueViewModel?.preload()
                ?.filter { _ -> view != null }
                ?.filter { rowEntryVectorPair -> isRowVisible(firstVisiblePosition ?: 0, lastVisiblePosition ?: 0, rowEntryVectorPair) }
                ?.subscribe(
                        Consumer { _ -> playQueueAdapter.notifyDataSetChanged() },
                        Consumer { throwable -> Timber.e(throwable) }
                )
    }

    private fun isRowVisible(firstVisiblePos: Int, lastVisiblePos: Int, rowEntryVectorPair: Pair<Int, RowEntryVector>): Boolean {
        // The pair's first value is the start index and the vector holds the rows from there;
        // start 10 with 5 rows covers 10 to 14, which overlaps visible 12 to 20 because 10 <= 20
        // and 14 >= 12, but not visible 15 to 20 because 14 < 15.
        return rowEntryVectorPair.first <= lastVisiblePos &&
                rowEntryVectorPair.first + rowEntryVectorPair.second.size - 1 >= firstVisiblePos
    }

    private fun stopBrowsePreload() {
        // Calling this repeatedly is harmless, since the field is cleared after disposal.
        if (_queueLoadSubscription != null) {
            _queueLoadSubscription!!.dispose()
            _queueLoadSubscription = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("PlayQueueFragment onViewCreated")
        // The panel is given the queue list as its scrollable view so it can tell list scrolling
        // from panel sliding.
        activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.setScrollableView(requireView().findViewById<RecyclerView>(R.id.playQueueRecyclerView))
        observePlaylist()
        observePlayItemPath()
        observeContainerContentChanged()
        linearLayoutManager = LinearLayoutManager(context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.playQueueRecyclerView)
        // The list itself has a fixed size, so content changes do not force a full relayout of the
        // RecyclerView.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = playQueueAdapter

        val dividerItemDecoration = DividerItemDecoration(recyclerView.context,
                linearLayoutManager!!.orientation)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.list_divider)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        // The drag callback built in onCreate is attached to each newly created list.
        touchHelper?.attachToRecyclerView(recyclerView)
        val playQueueEmpty = requireView().findViewById<TextView>(R.id.playQueueEmpty)
        // The adapter may already hold items from an earlier view, so the empty label is set from
        // them right away.
        playQueueEmpty.visibility = if (playQueueAdapter.items.size == 0) View.VISIBLE else View.GONE
        // Each time the view is created this listener is added to the activity's panel, and
        // onDestroyView removes it again.
        activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.addPanelSlideListener(panelSlideListener)
    }

    private val panelSlideListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View, slideOffset: Float) {
        }

        override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
            // Only expansion restarts preload and refreshes the toolbar; every other panel state
            // is ignored.
            if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                Timber.d("PlayQueueFragment onPanelStateChanged newState $newState")
                subscribePreload()
                updateActivityToolbar()
            }
        }
    }

    override fun onDestroyView() {
        // Removes the listener added in onViewCreated, so a destroyed view leaves no callback on
        // the activity's panel.
        activity?.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.removePanelSlideListener(panelSlideListener)
        super.onDestroyView()
    }

    private fun updateActivityToolbar() {
        if (activity is ContentBrowseActivity) {
            // The toolbar belongs to the activity's _playFragment, which is set up again from its
            // own view; for any other activity type nothing happens.
            val fragment = (activity as ContentBrowseActivity)._playFragment
            fragment?.setupToolbar((activity as ContentBrowseActivity)._playFragment?.view)
            fragment?.updateToolbar()
        }
    }

    private fun selectPlaylistForSave() {
        // With stored playlists available the user picks one to save to; otherwise a new playlist
        // dialog opens instead.
        if (playlistViewModel?.isStoredPlaylistAvailable()!!) {
            SavePlaylistDialog().show(Objects.requireNonNull(fragmentManager), null)
        } else {
            CreateNewPlaylistDialog.newInstance("").show(Objects.requireNonNull(fragmentManager), null)
        }
    }

    /**
     * Both positions are null before onViewCreated has created the layout manager.
     */
    private val firstVisiblePosition: Int?
        get() = linearLayoutManager?.findFirstVisibleItemPosition()

    private val lastVisiblePosition: Int?
        get() = linearLayoutManager?.findLastVisibleItemPosition()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Timber.d("PlayQueueFragment setUserVisibleHint $isVisibleToUser")
        // The scroll events come from the view, so they are set up only while the view exists.
        if (view != null) {
            // A fresh scroll stream is passed on each visibility change while a view exists.
            playQueueViewModel?.setupScrollEvents(scrollEvents())
        }
        if (isVisibleToUser) {
            subscribePreload()
        } else {
            // Hiding the fragment stops preloading, so off-screen rows are not redrawn.
            stopBrowsePreload()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun scrollEvents(): Observable<Pair<Int, Int>> {
        // The scroll event itself is ignored; each event is turned into the current first and last
        // visible positions, either of which may be null.
        return RxRecyclerView.scrollEvents(requireView().findViewById<RecyclerView>(R.id.playQueueRecyclerView))
                .map { _ ->
                    Pair(linearLayoutManager?.findFirstVisibleItemPosition(), linearLayoutManager?.findLastVisibleItemPosition())
                }
    }

    override fun onPause() {
        // After a pause, preloading resumes only through visibility, panel expansion or a content
        // change, as onResume is not overridden.
        stopBrowsePreload()
        super.onPause()
    }

}
