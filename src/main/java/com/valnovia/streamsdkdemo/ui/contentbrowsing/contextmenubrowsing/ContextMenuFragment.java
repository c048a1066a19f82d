package com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseListFragment;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseListInterface;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.TransitionFragmentParent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The rows of the device's open context menu, shown in ContextMenuActivity. Each level the user
 * browses into is loaded again; when the device closes the menu the activity finishes.
 */
public class ContextMenuFragment extends TransitionFragmentParent
        implements DeviceManager.DeviceManagerUtilsCallback {

    /**
     * The taller menu of the audio settings; read by the list it shows.
     */
    public boolean _bigContextMenu;

    /**
     * -1 means the row count is unknown, so loadItems asks the device for it first.
     */
    private int _numItems = -1;
    /**
     * -1 until a depth is known, so the first depth reported always counts as a new level.
     */
    private int _currentDepth = -1;
    /**
     * A new level starts at its top; a level that changed in place keeps its scroll position.
     */
    private boolean _newLevel = true;
    private DeviceManager _deviceManager;
    private ContentBrowseListFragment _listFragment;
    private Disposable _loadDisposable;

    public ContextMenuFragment(boolean bigContextMenu) {
        _bigContextMenu = bigContextMenu;
    }

    /**
     * Listens to the current device's context menu; called before the fragment is added.
     */
    public void registerReceivers() {
        // Keeps the device that was current at registration; unregisterReceivers removes the
        // callback from that same manager.
        _deviceManager = DeviceContainer.instance().getCurrentDevice();
        _deviceManager.addManagerUtilsCallback(this);
    }

    public void unregisterReceivers() {
        _deviceManager.removeManagerUtilsCallback(this);
    }

    /**
     * Number of rows of the menu as the device reported it; -1 when unknown, then it is asked.
     */
    public void setNumItems(int numItems) {
        _numItems = numItems;
    }

    public void setCurrentDepth(int depth) {
        _currentDepth = depth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list starts empty and loadItems fills it once the rows arrive.
        _listFragment = new ContentBrowseListFragment(this, new ArrayList<>());
        // Added with commitNow so the child list exists before loadItems can deliver rows to it.
        getChildFragmentManager().beginTransaction()
                .add(R.id.browse_child_container, _listFragment)
                .commitNow();
        loadItems();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending load so showItems never runs on a destroyed fragment.
        if (_loadDisposable != null) {
            _loadDisposable.dispose();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * Reads the rows of the menu's current level; the level's size is asked from the device when
     * it is not known.
     */
    private void loadItems() {
        // Only the newest load may deliver, so a slower older result cannot overwrite the rows of
        // a newer level.
        if (_loadDisposable != null) {
            _loadDisposable.dispose();
        }
        // Copied on the main thread, so the background read does not see a later showLevel
        // changing the fields.
        final DeviceManager deviceManager = _deviceManager;
        final int knownNumItems = _numItems;
        _loadDisposable = Single.fromCallable(() -> {
                    int numItems = knownNumItems;
                    if (numItems < 0) {
                        ContextMenu contextMenu = new ContextMenu();
                        deviceManager.streamControlRemoteBrowserManager().getContextMenu(contextMenu);
                        numItems = contextMenu.get_numItems();
                    }
                    List<BrowseRowEntry> items = new ArrayList<>();
                    // A count of zero or an unknown count the device could not give loads nothing,
                    // and the empty view is shown.
                    if (numItems > 0) {
                        // The device may return fewer rows than asked for, so the loop uses the
                        // vector's size.
                        RowEntryVector rows = deviceManager.browser().getContextMenuItems(0, numItems);
                        for (int i = 0; i < rows.size(); i++) {
                            items.add(new BrowseRowEntry(rows.get(i)));
                        }
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showItems, throwable -> Timber.e(throwable, "loading the context menu failed"));
    }

    private void showItems(List<BrowseRowEntry> items) {
        // From here on the count is the number of rows actually received.
        _numItems = items.size();
        _listFragment.setItemList(items, true);
        _listFragment.setShowEmpty(items.isEmpty());
        _listFragment.hideRowProgressBar();
        // Only a new level scrolls to the top, and only once; later reloads of the same level keep
        // their position.
        if (_newLevel && _listFragment.isFragmentReady()) {
            _listFragment.resetListView();
        }
        _newLevel = false;
    }

    /**
     * A new level of the menu: its title goes to the activity's title bar and its rows are
     * loaded.
     */
    private void showLevel(String title, int numItems, int depth) {
        FragmentActivity activity = getActivity();
        // Reports that arrive while the fragment is detached are dropped.
        if (activity == null) {
            return;
        }
        TextView titleView = activity.findViewById(R.id.context_menu_title);
        titleView.setText(title);
        _numItems = numItems;
        // The same depth means the level changed in place. Example: depth 1 after depth 1 keeps
        // the scroll, depth 2 after 1 starts at the top.
        _newLevel = depth != _currentDepth;
        _currentDepth = depth;
        loadItems();
    }

    /**
     * Closes the activity; may be called from any thread.
     */
    private void finishMenu() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Disconnect, shutdown and a closed menu can each call this; the check lets only the
            // first one set the result and finish.
            if (!activity.isFinishing()) {
                activity.setResult(FragmentActivity.RESULT_OK);
                activity.finish();
            }
        });
    }

//------------------------------------------------------------------------------
// TransitionFragmentParent
//------------------------------------------------------------------------------

    @Override
    protected ContentBrowseListInterface shownList() {
        return _listFragment;
    }

    // Browsable rows open the next level, invokable ones run their action.
    @Override
    protected void browseRow(int position) {
        runMenuCommand(() -> _deviceManager.browser().browseContextMenuItem(position));
    }

    @Override
    protected void playRow(int position) {
        runMenuCommand(() -> _deviceManager.browser().playContextMenuItem(position));
    }

    /**
     * Sends the command off the main thread. An action closes the menu on the device, and then
     * this screen closes too.
     */
    private void runMenuCommand(Action command) {
        final DeviceManager deviceManager = _deviceManager;
        // Runs on an IO thread. After the command the device is asked whether a menu is still
        // open, and false closes this screen.
        Completable.fromAction(command)
                .andThen(Completable.fromAction(() -> {
                    if (!deviceManager.browser().getContextMenu(new ContextMenu())) {
                        finishMenu();
                    }
                }))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> Timber.e(throwable, "context menu command failed"));
    }

    @Override
    protected void sendItemValue(final int position, final String value) {
        final DeviceManager deviceManager = _deviceManager;
        // Fire and forget: the subscription is not kept, so onDestroy does not cancel a value
        // already sent.
        Completable.fromAction(() -> deviceManager.browser().setContextMenuItem(position, value))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> Timber.e(throwable, "setContextMenuItem failed"));
    }

    @Override
    public void openContextMenuForItem(int position) {
        // A row's own menu inside a context menu is its next level.
        runMenuCommand(() -> _deviceManager.browser().browseContextMenuItem(position));
    }

    @Override
    public void onBrowseFragmentHidden(Fragment fragment, boolean hidden) {
        // The menu's list is never hidden.
    }

    @Override
    public void playItem(int index) {
        // A context menu has no list header, so no play button.
    }

    @Override
    public void openListContextMenu(ListInfo info) {
        // A context menu has no list header, so no header menu.
    }

    @Override
    public void movePlaylistItems(int fromPosition, int toPosition) {
        // A context menu is no playlist.
    }

    @Override
    public void deletePlaylistItem(int position) {
        // A context menu is no playlist.
    }

//------------------------------------------------------------------------------
// DeviceManagerUtilsCallback (on the thread that delivers them)
//------------------------------------------------------------------------------

    /**
     * The device reports the menu at its new level after the user browsed into a row.
     */
    @Override
    public void onContextMenu(DeviceManager sender, ContextMenu contextMenu) {
        // Read on the delivering thread; only the plain values go to the UI thread.
        final String title = contextMenu.get_title();
        final int numItems = contextMenu.get_numItems();
        final int depth = contextMenu.get_depth();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showLevel(title, numItems, depth));
        }
    }

    /**
     * The menu changed in place, went one level up, or was closed.
     */
    @Override
    public void onContextMenuViewChanged() {
        // Asks the device synchronously on the delivering thread; false means no menu is open.
        ContextMenu contextMenu = new ContextMenu();
        if (_deviceManager.browser().getContextMenu(contextMenu)) {
            onContextMenu(_deviceManager, contextMenu);
        } else {
            // No context menu is open any more.
            finishMenu();
        }
    }

    @Override
    public void onMessage(DeviceManager sender, Message message) {
        // shown by the main screen
    }

    @Override
    public void onAlert(DeviceManager sender, Alert alert) {
        // shown by the main screen
    }

    @Override
    public void onClientDisconnected() {
        finishMenu();
    }

    @Override
    public void onShutdown() {
        finishMenu();
    }
}
