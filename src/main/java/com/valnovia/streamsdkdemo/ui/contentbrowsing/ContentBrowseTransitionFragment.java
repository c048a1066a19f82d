package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.remotebrowser.UPnPClass;
import com.valnovia.remotebrowser.UPnPViewType;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.AppSettingsHelper;
import com.valnovia.streamsdkdemo.helper.ContentBrowseLoader;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing.ContextMenuActivity;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist.PlaylistFragment;
import com.valnovia.streamsdkdemo.ui.player.PlayViewFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The browse area of the main screen. It shows the device's current list in one of three child
 * screens (list, grid for tile lists, playlist), swapping them with show and hide, and loads the
 * rows in chunks as the list scrolls. Taps browse into, play or edit the row; the row, list header
 * and play screen menus open the device's context menu in ContextMenuActivity.
 */
public class ContentBrowseTransitionFragment extends TransitionFragmentParent
        implements DeviceManager.DeviceManagerUtilsCallback {

    /**
     * Request code of ContextMenuActivity. onActivityResult matches it to stop the row spinner
     * once the menu closes.
     */
    private static final int REQUEST_CONTEXT_MENU = 1;
    /**
     * Lists longer than this get the fast scroll thumb.
     */
    private static final int FAST_SCROLL_MIN_ITEMS = 50;

    private DeviceManager _deviceManager;
    private ContentBrowseLoader _loader;
    /**
     * Replaced by every reload. Disposing it keeps an older, slower load from overwriting a newer
     * list.
     */
    private Disposable _loadDisposable;
    /**
     * The row chunk stream of the shown list. It is replaced on every list load.
     */
    private Disposable _preloadDisposable;

    private ContentBrowseListFragment _listFragment;
    private ContentBrowseGridFragment _gridFragment;
    private PlaylistFragment _playlistFragment;
    private ContentBrowseListInterface _currentChild;
    private boolean _listHeaderShown;
    /**
     * -1 means no list is shown. goBack treats it like the root.
     */
    private int _currentDepth = -1;

    /**
     * Set by the request that opens a context menu, read when the device reports the menu.
     */
    private boolean _pendingPlayContext;
    private boolean _pendingBigContextMenu;

    /**
     * The device's current list changed: it is loaded again.
     */
    private final StreamControlBroadcastReceiver _receiveRemoteViewChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            reload();
        }
    };

    /**
     * A tapped row started playback, so its spinner is done.
     */
    private final StreamControlBroadcastReceiver _receivePlayStatus = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (_currentChild != null) {
                _currentChild.hideRowProgressBar();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A device handed over before the view existed is browsed now.
        if (_deviceManager != null) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        // Called first, so no device callback or broadcast reaches the fragment once it is being
        // destroyed.
        clearDevice();
        super.onDestroy();
    }

    /**
     * Starts browsing the given device from its current list, dropping everything of the previous
     * device.
     */
    public void setDevice(DeviceManager deviceManager) {
        // The old device's callback and receivers are removed before the new ones are added.
        // Without this, the old device would keep calling in, and the same receivers would be
        // registered twice.
        clearDevice();
        _deviceManager = deviceManager;
        _loader = new ContentBrowseLoader(deviceManager);
        _deviceManager.addManagerUtilsCallback(this);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(StreamControlApp.getAppContext());
        broadcastManager.registerReceiver(_receiveRemoteViewChanged, new IntentFilter("remote_view_changed"));
        broadcastManager.registerReceiver(_receivePlayStatus, new IntentFilter("play_status_changed"));
        // Without a view, onViewCreated does the loading later.
        if (getView() != null) {
            reload();
        }
    }

    /**
     * Ends browsing: no device, no list.
     */
    public void clearDevice() {
        // Without a device there is nothing to undo, so a second call does nothing.
        if (_deviceManager == null) {
            return;
        }
        _deviceManager.removeManagerUtilsCallback(this);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(StreamControlApp.getAppContext());
        broadcastManager.unregisterReceiver(_receiveRemoteViewChanged);
        broadcastManager.unregisterReceiver(_receivePlayStatus);
        // Both streams are stopped before _loader is set to null. A late result would otherwise
        // reach onListLoaded or onChunkLoaded after the loader is gone, and onListLoaded reads
        // _loader.
        dispose(_loadDisposable);
        dispose(_preloadDisposable);
        _deviceManager = null;
        _loader = null;
        _currentDepth = -1;
        _currentChild = null;

        // The children were wired to the old loader's scroll source, so new ones are made for the
        // next device. When this fragment goes away its children go with it.
        if (!getChildFragmentManager().isDestroyed()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment child : new Fragment[]{_listFragment, _gridFragment, _playlistFragment}) {
                if (child != null) {
                    transaction.remove(child);
                }
            }
            // The state-loss variant is used because clearDevice can run after the state has been
            // saved. A plain commitNow would throw at that point.
            transaction.commitNowAllowingStateLoss();
        }
        _listFragment = null;
        _gridFragment = null;
        _playlistFragment = null;
    }

    private static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Browses to the parent list; false at the root, where there is nothing to go back to.
     */
    public boolean goBack() {
        // Depth 0 is the root; -1 means no list has been loaded yet.
        if (_deviceManager == null || _currentDepth <= 0) {
            return false;
        }
        // The dialog stays up until the parent list is shown or its load fails.
        _callbacks.onShowProgressDialog(PROGRESS_BROWSE);
        _deviceManager.streamControlRemoteBrowserManager().browseParent();
        return true;
    }

    public void goHome() {
        _callbacks.onShowProgressDialog(PROGRESS_BROWSE);
        _deviceManager.streamControlRemoteBrowserManager().goHome();
    }

    /**
     * Opens the context menu of the playing item, or with AUDIO_SETTINGS_PATH the audio settings,
     * which get the taller menu.
     */
    public void openPlayContextMenu(String contextPath, String title) {
        // Read in onContextMenu when the device reports the menu. They must be set before the
        // request goes out.
        _pendingPlayContext = true;
        _pendingBigContextMenu = PlayViewFragment.AUDIO_SETTINGS_PATH.equals(contextPath);
        _deviceManager.streamControlRemoteBrowserManager().browseIntoContextMenu(contextPath, title);
    }

//------------------------------------------------------------------------------
// Loading
//------------------------------------------------------------------------------

    /**
     * Loads the device's current list: its info and the first chunk of rows; the other rows stay
     * placeholders until they are loaded around the visible part.
     */
    private void reload() {
        dispose(_loadDisposable);
        // The first chunk is loaded on an io thread. The result is handled on the main thread
        // because it touches the views.
        _loadDisposable = _loader.loadFirst(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onListLoaded, throwable -> {
                    Timber.e(throwable, "loading the browse list failed");
                    // On failure the progress dialog and row spinner are cleared, and the shown
                    // list stays as it was.
                    _callbacks.onShowProgressDialog(PROGRESS_NONE);
                    if (_currentChild != null) {
                        _currentChild.hideRowProgressBar();
                    }
                });
    }

    private void onListLoaded(Pair<Integer, RowEntryVector> firstChunk) {
        ListInfo info = _loader.getCurrentListInfo();
        Timber.d("onListLoaded %s, %d items, depth %d", info.get_title(), info.get_numItems(), info.get_depth());

        List<BrowseRowEntry> items = new ArrayList<>();
        // One dirty placeholder per item. Taps ignore it until fillRows replaces it with a loaded
        // row.
        for (int i = 0; i < info.get_numItems(); i++) {
            BrowseRowEntry placeholder = new BrowseRowEntry();
            placeholder.set_dirty(true);
            items.add(placeholder);
        }
        fillRows(items, firstChunk);

        // A new level starts at its selection hint; a reload of the same level keeps the scroll
        // position.
        boolean newLevel = info.get_depth() != _currentDepth;
        _currentDepth = info.get_depth();

        // The child is shown before it gets its rows. New children are added with commitNow, so
        // their views exist by then.
        ContentBrowseListInterface child = showChild(chooseChild(info));
        child.setItemList(items, newLevel);
        if (child == _listFragment) {
            if (hasListHeader(info)) {
                _listFragment.showListHeader(info);
                _listHeaderShown = true;
            } else {
                _listFragment.hideListHeader();
                _listHeaderShown = false;
            }
            _listFragment.setShowEmpty(items.isEmpty());
        } else if (child == _gridFragment) {
            _gridFragment.showEmpty(items.isEmpty());
        }
        // Example: 51 items get the thumb, 50 do not.
        child.setFastScrollEnabled(items.size() > FAST_SCROLL_MIN_ITEMS);
        if (newLevel) {
            child.setSelectionHint(info.get_selectionHint());
        }
        child.hideRowProgressBar();

        // The rows around the visible part are loaded from here on.
        dispose(_preloadDisposable);
        // Chunks are handed over on the main thread because onChunkLoaded changes the adapter.
        _preloadDisposable = _loader.preload(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChunkLoaded, throwable -> Timber.e(throwable, "preloading rows failed"));
        _loader.loadNext();

        // Ends the progress that goBack or goHome started.
        _callbacks.onShowProgressDialog(PROGRESS_NONE);
        ((ContentBrowseActivity) requireActivity()).onBrowseListShown(info.get_title(), _currentDepth);
    }

    private void onChunkLoaded(Pair<Integer, RowEntryVector> chunk) {
        if (_currentChild == null) {
            return;
        }
        fillRows(_currentChild.getItemList(), chunk);
        _currentChild.notifyDataSetChanged();
    }

    /**
     * Replaces the placeholders from the chunk's offset on with the loaded rows.
     */
    private static void fillRows(List<BrowseRowEntry> items, Pair<Integer, RowEntryVector> chunk) {
        int offset = chunk.first;
        RowEntryVector rows = chunk.second;
        // Rows past the end of the list are dropped. Example: offset 95 with 10 rows in a 100-item
        // list fills items 95 to 99 only.
        for (int i = 0; i < rows.size() && offset + i < items.size(); i++) {
            items.set(offset + i, new BrowseRowEntry(rows.get(i)));
        }
    }

    /**
     * Album and playlist pages get the list header with cover, title and play button.
     */
    private static boolean hasListHeader(ListInfo info) {
        // Either the item type or the UPnP class is enough.
        return info.get_iType() == IType.eITypeAlbum || info.get_iType() == IType.eITypePlaylist
                || info.get_upnpClass() == UPnPClass.eUPnPClassAlbum
                || info.get_upnpClass() == UPnPClass.eUPnPClassPlaylist;
    }

    /**
     * The playlist screen for the device's playlist, the grid for tile lists unless the setting
     * asks for lists only, and the list for everything else.
     */
    private ContentBrowseListInterface chooseChild(ListInfo info) {
        // Checked first, so the device's playlist gets the playlist screen even in tile view.
        if (_loader.isCurrentPlaylist()) {
            if (_playlistFragment == null) {
                _playlistFragment = new PlaylistFragment();
                // Must be set before the fragment can report a click or a hidden change.
                _playlistFragment.setTransitionFragment(this);
                addChild(_playlistFragment);
                _loader.setupScrollSource(_playlistFragment.scrollEvents(), 0);
            }
            return _playlistFragment;
        }
        if (info.get_upnpViewType() == UPnPViewType.eUPnPViewTypeTile
                && !AppSettingsHelper.isBrowseAlwaysList(requireContext())) {
            if (_gridFragment == null) {
                _gridFragment = new ContentBrowseGridFragment(this, new ArrayList<>());
                addChild(_gridFragment);
                _loader.setupScrollSource(_gridFragment.scrollEvents(), 0);
            }
            return _gridFragment;
        }
        if (_listFragment == null) {
            _listFragment = new ContentBrowseListFragment(this, new ArrayList<>());
            addChild(_listFragment);
            // The list header takes list position 0 when it is shown, so positions are moved back
            // by one to give row indices.
            _loader.setupScrollSource(_listFragment.scrollEvents().map(scroll -> _listHeaderShown
                    ? new Pair<>(Math.max(scroll.first - 1, 0), Math.max(scroll.second - 1, 0))
                    : scroll), 0);
        }
        return _listFragment;
    }

    /**
     * Added at once, so the child's view exists when its rows are set.
     */
    private void addChild(Fragment child) {
        getChildFragmentManager().beginTransaction()
                .add(R.id.browse_child_container, child)
                .commitNow();
    }

    private ContentBrowseListInterface showChild(ContentBrowseListInterface child) {
        // Showing the child that is already shown needs no transaction.
        if (child != _currentChild) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment other : new Fragment[]{_listFragment, _gridFragment, _playlistFragment}) {
                if (other != null && other != child) {
                    transaction.hide(other);
                }
            }
            // Every child is a Fragment.
            transaction.show((Fragment) child).commitNow();
            _currentChild = child;
        }
        return child;
    }

//------------------------------------------------------------------------------
// TransitionFragmentParent
//------------------------------------------------------------------------------

    @Override
    protected ContentBrowseListInterface shownList() {
        return _currentChild;
    }

    @Override
    protected void browseRow(int position) {
        _deviceManager.streamControlRemoteBrowserManager().browseItem(position);
    }

    @Override
    protected void playRow(int position) {
        _deviceManager.streamControlRemoteBrowserManager().playItem(position);
    }

    @Override
    protected void sendItemValue(final int position, final String value) {
        // The manager is copied into a local, so the io task uses the device the row belongs to.
        // This holds even if clearDevice sets the field to null before the task runs.
        final DeviceManager deviceManager = _deviceManager;
        Completable.fromAction(() -> deviceManager.browser().setItem(position, value))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> Timber.e(throwable, "setItem failed"));
    }

    @Override
    public void openContextMenuForItem(int position) {
        // Cleared so that flags left by an earlier play context request do not carry over to a
        // row's menu.
        _pendingPlayContext = false;
        _pendingBigContextMenu = false;
        _deviceManager.streamControlRemoteBrowserManager().browseIntoContextMenu(position);
    }

    @Override
    public void openListContextMenu(ListInfo info) {
        _pendingPlayContext = false;
        _pendingBigContextMenu = false;
        _deviceManager.streamControlRemoteBrowserManager()
                .browseIntoContextMenu(info.get_contextMenuPath(), info.get_title());
    }

    @Override
    public void onBrowseFragmentHidden(Fragment fragment, boolean hidden) {
        // A screen that goes away leaves its edit mode and scroll position behind; its options
        // menu items come and go with it.
        if (hidden && fragment.getView() != null) {
            ((ContentBrowseListInterface) fragment).resetListView();
        }
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void playItem(int index) {
        // -1: the list has no playable row.
        if (index < 0) {
            return;
        }
        _deviceManager.streamControlRemoteBrowserManager().playItem(index);
    }

    @Override
    public void movePlaylistItems(int fromPosition, int toPosition) {
        _deviceManager.movePlaylistItems(fromPosition, toPosition);
    }

    @Override
    public void deletePlaylistItem(int position) {
        _deviceManager.deletePlaylistItem(position);
    }

//------------------------------------------------------------------------------
// DeviceManagerUtilsCallback (on the thread that delivers them)
//------------------------------------------------------------------------------

    /**
     * The device opened a context menu that this screen asked for; it is shown over the main
     * screen. While the menu is up this screen is paused, and menus the open one reports are its
     * own business.
     */
    @Override
    public void onContextMenu(DeviceManager sender, final ContextMenu contextMenu) {
        // The values are read on the delivering thread. The posted UI task needs only these three
        // values.
        final String title = contextMenu.get_title();
        final int numItems = contextMenu.get_numItems();
        final int depth = contextMenu.get_depth();
        // A detached fragment has no activity to post to, so the menu is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (!isResumed()) {
                return;
            }
            Intent intent = new Intent(getActivity(), ContextMenuActivity.class);
            intent.putExtra("playContext", _pendingPlayContext);
            intent.putExtra("bigContextMenu", _pendingBigContextMenu);
            intent.putExtra("title", title);
            intent.putExtra("numItems", numItems);
            intent.putExtra("depth", depth);
            startActivityForResult(intent, REQUEST_CONTEXT_MENU);
            // Both flags are reset once the menu is launched. A later menu that was not requested
            // from here then opens as a plain one.
            _pendingPlayContext = false;
            _pendingBigContextMenu = false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes down a spinner left running when the menu was opened.
        if (requestCode == REQUEST_CONTEXT_MENU && _currentChild != null) {
            _currentChild.hideRowProgressBar();
        }
    }

    @Override
    public void onMessage(DeviceManager sender, Message message) {
        // shown by MessageFragment
    }

    @Override
    public void onAlert(DeviceManager sender, Alert alert) {
        // shown by MessageFragment
    }

    @Override
    public void onClientDisconnected() {
    }

    @Override
    public void onShutdown() {
    }

    @Override
    public void onContextMenuViewChanged() {
        // handled by the context menu screen
    }
}
