package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.data.ClientViewEnum;
import com.valnovia.streamsdkdemo.helper.DeviceAutoConnect;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver;
import com.valnovia.streamsdkdemo.ui.devicebrowsing.DeviceOverviewActivity;
import com.valnovia.streamsdkdemo.ui.devicebrowsing.DeviceOverviewNavigationFragment;
import com.valnovia.streamsdkdemo.ui.firmwareupdate.FirmwareUpdateFragment;
import com.valnovia.streamsdkdemo.ui.player.AbstractPlayViewFragment;
import com.valnovia.streamsdkdemo.ui.player.PlayViewFragment;
import com.valnovia.streamsdkdemo.ui.player.PlayViewWidgetFragment;

import timber.log.Timber;

/**
 * The main screen: the device list in the drawer, the open device's lists in the browse area and
 * its player in the panel that slides up from the bottom (mini widget, full play screen). Device
 * messages, firmware updates and sending the device's logs are handled by headless fragments.
 * At start the last opened device is connected again.
 */
public class ContentBrowseActivity extends DeviceOverviewActivity implements
        AbstractPlayViewFragment.Callbacks,
        TransitionFragmentParent.Callbacks,
        DeviceAutoConnect.DeviceAutoConnectListener {

    /**
     * These tags find the headless fragments again, since they have no container.
     */
    private static final String TAG_MESSAGES = "messages";
    private static final String TAG_SEND_LOGS = "send_logs";
    private static final String TAG_FIRMWARE_UPDATE = "firmware_update";

    /**
     * The full play screen; null while no device is open.
     */
    public PlayViewFragment _playFragment;

    private ContentBrowseTransitionFragment _browseFragment;
    private DrawerLayout _drawerLayout;
    private ActionBarDrawerToggle _drawerToggle;
    private SlidingUpPanelLayout _slidingLayout;
    private View _playWidgetContainer;
    private View _toolbarProgress;
    private DeviceAutoConnect _autoConnect;

    private DeviceManager _currentDevice;
    /**
     * The last play status of the open device, handed to each new player view.
     */
    private Bundle _playStatusBundle;

    private final StreamControlBroadcastReceiver _receivePlayStatus = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            // The whole bundle is kept, so a player view made later starts from the latest status.
            _playStatusBundle = intent.getExtras();
            PlayState playState = PlayState.swigToEnum(_playStatusBundle.getInt("playState"));
            updatePanel(playState);
        }
    };

    /**
     * While no device is open, the last device may become ready to connect when its standby state
     * is first reported.
     */
    private final BroadcastReceiver _receiveStandbyState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (_currentDevice == null) {
                _autoConnect.connectToLastDevice();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is always rebuilt from the open device, never from saved fragments: the
        // browse screens have no constructors the system could restore them with.
        super.onCreate(null);

        Toolbar toolbar = findViewById(R.id.toolbar_browse);
        setSupportActionBar(toolbar);
        _toolbarProgress = findViewById(R.id.toolbar_progress);

        _drawerLayout = findViewById(R.id.drawer_layout);
        _drawerToggle = new ActionBarDrawerToggle(this, _drawerLayout, toolbar,
                R.string.browse_drawer_open, R.string.browse_drawer_close);
        _drawerLayout.addDrawerListener(_drawerToggle);
        // Deeper lists show a back arrow in place of the drawer button.
        DrawerArrowDrawable backArrow = new DrawerArrowDrawable(toolbar.getContext());
        // At progress 1 the drawer icon is drawn fully turned into an arrow.
        backArrow.setProgress(1f);
        _drawerToggle.setHomeAsUpIndicator(backArrow);
        // The arrow goes back one list in the browse area instead of opening the drawer.
        _drawerToggle.setToolbarNavigationClickListener(view -> _browseFragment.goBack());
        _drawerToggle.syncState();

        _playWidgetContainer = findViewById(R.id.play_widget_container);
        _slidingLayout = findViewById(R.id.sliding_layout);
        // It stays hidden until a play status shows the device playing.
        _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        _slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The mini player fades out as the play screen comes up.
                _playWidgetContainer.setAlpha(1 - slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                // Hidden while the play screen is up, so its toolbar takes the touches.
                _playWidgetContainer.setVisibility(newState == SlidingUpPanelLayout.PanelState.EXPANDED
                        ? View.INVISIBLE : View.VISIBLE);
            }
        });

        _browseFragment = new ContentBrowseTransitionFragment();
        // The messages fragment is headless and stays for the activity's whole life, with or
        // without a device.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_container, new DeviceOverviewNavigationFragment())
                .add(R.id.browse_container, _browseFragment)
                .add(new MessageFragment(), TAG_MESSAGES)
                .commit();

        // These are registered on the app context's manager, which outlives this activity, so
        // onDestroy must unregister them.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(StreamControlApp.getAppContext());
        broadcastManager.registerReceiver(_receivePlayStatus, new IntentFilter("play_status_changed"));
        broadcastManager.registerReceiver(_receiveStandbyState, new IntentFilter("standbyState_changed"));

        // Auto-connect follows this activity's lifecycle.
        _autoConnect = new DeviceAutoConnect(this, this);
        getLifecycle().addObserver(_autoConnect);

        // A device may already be open, for example when the activity is made again.
        if (DeviceContainer.instance().getCurrentDevice() != null) {
            refreshCurrentDevice();
        } else {
            showNoDevice();
        }
    }

    @Override
    protected void onPause() {
        // An open device keeps its link through the device list's pings; the last device is only
        // connected again while none is open.
        if (_currentDevice != null) {
            _autoConnect.skipNextResume();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(StreamControlApp.getAppContext());
        broadcastManager.unregisterReceiver(_receivePlayStatus);
        broadcastManager.unregisterReceiver(_receiveStandbyState);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_browse, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Home and the device's logs need an open device.
        menu.findItem(R.id.action_home).setVisible(_currentDevice != null);
        menu.findItem(R.id.action_send_logs).setVisible(_currentDevice != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle goes first, so the drawer button opens the drawer.
        if (_drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_home) {
            _browseFragment.goHome();
            return true;
        }
        // action_send_logs goes on to SendDeviceLogsFragment.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer only while a device is open. Without one, the drawer is where a
        // device is picked.
        if (_currentDevice != null && _drawerLayout.isDrawerOpen(GravityCompat.START)) {
            _drawerLayout.closeDrawer(GravityCompat.START);
        } else if (_slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (!_browseFragment.goBack()) {
            super.onBackPressed();
        }
    }

//------------------------------------------------------------------------------
// The open device
//------------------------------------------------------------------------------

    /**
     * Opens the container's current device: its lists in the browse area and its player. Called
     * by the device list after it connected a device, and after the last device was connected at
     * start.
     */
    public void refreshCurrentDevice() {
        DeviceManager device = DeviceContainer.instance().getCurrentDevice();
        Timber.d("refreshCurrentDevice %s", device);
        // Closed at once: the device was just picked there, the list comes in its place.
        _drawerLayout.closeDrawer(GravityCompat.START, false);
        // The container must hold a device here.
        setTitle(device.getDeviceRowEntry().getName());

        // The same device again keeps its player and panel; only its lists are refreshed.
        if (device != _currentDevice) {
            _currentDevice = device;
            // The old device's status must not reach the new player.
            _playStatusBundle = null;
            _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            replaceDeviceFragments();
            // The app speaks the open device's language; the device told it when it was linked,
            // before it was the open one, so it is told again now.
            device.onLanguageChanged(device.streamControlRemoteBrowserManager().getLanguage());
        }
        _browseFragment.setDevice(device);
        // The device sends its play status again, which brings up the player when it plays.
        device.streamControlRemoteBrowserManager().refreshPlayData();
        invalidateOptionsMenu();
    }

    /**
     * The player and the log sender work on the device that is current when they are made, so
     * each device gets new ones. The firmware check runs for the first device opened.
     */
    private void replaceDeviceFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        removePlayerPages(transaction);
        _playFragment = new PlayViewFragment();
        transaction.replace(R.id.play_widget_container, new PlayViewWidgetFragment());
        transaction.replace(R.id.play_view_container, _playFragment);

        // The log sender is removed and added again, so it works on the new device.
        Fragment sendLogs = fragmentManager.findFragmentByTag(TAG_SEND_LOGS);
        if (sendLogs != null) {
            transaction.remove(sendLogs);
        }
        transaction.add(new SendDeviceLogsFragment(), TAG_SEND_LOGS);

        if (fragmentManager.findFragmentByTag(TAG_FIRMWARE_UPDATE) == null) {
            transaction.add(new FirmwareUpdateFragment(), TAG_FIRMWARE_UPDATE);
        }
        // At once, so the new player listens before the device sends its play status again.
        transaction.commitNow();
    }

    /**
     * The play screen's pages (play data, play queue) live in this activity's fragment manager,
     * so they go with the play screen they belong to.
     */
    private void removePlayerPages(FragmentTransaction transaction) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.view_pager) {
                transaction.remove(fragment);
            }
        }
    }

    /**
     * Ends the session of the open device: no list, no player, the device list open to pick
     * another. resultOk is false when the session broke off rather than ended as asked.
     */
    public void tearDown(boolean resultOk) {
        Timber.d("tearDown resultOk=%b, device %s", resultOk, _currentDevice);
        // A second call, or a call with no open device, does nothing.
        if (_currentDevice == null) {
            return;
        }
        _currentDevice = null;
        _playStatusBundle = null;
        _browseFragment.clearDevice();
        _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        removePlayerPages(transaction);
        for (int containerId : new int[]{R.id.play_widget_container, R.id.play_view_container}) {
            Fragment player = fragmentManager.findFragmentById(containerId);
            if (player != null) {
                transaction.remove(player);
            }
        }
        Fragment sendLogs = fragmentManager.findFragmentByTag(TAG_SEND_LOGS);
        if (sendLogs != null) {
            transaction.remove(sendLogs);
        }
        // A session can break off after the state was saved, for example in the background. A
        // plain commit would throw then.
        transaction.commitAllowingStateLoss();
        _playFragment = null;

        showNoDevice();
    }

    private void showNoDevice() {
        setTitle(R.string.device_discovery_title);
        // A null title at depth 0 brings back the drawer button.
        onBrowseListShown(null, 0);
        _drawerLayout.openDrawer(GravityCompat.START, false);
        invalidateOptionsMenu();
    }

    /**
     * The device list changed (found, lost or grouped devices). Without an open device, the last
     * device may now be there to connect to.
     */
    public void onDeviceListChanged() {
        if (_currentDevice == null) {
            _autoConnect.connectToLastDevice();
        }
    }

    /**
     * The browse area shows a new list: its title goes to the toolbar, and below the root the
     * drawer button becomes a back arrow.
     */
    void onBrowseListShown(String title, int depth) {
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        } else if (_currentDevice != null) {
            setTitle(_currentDevice.getDeviceRowEntry().getName());
        }
        // Depth 0 is the root list; negative values count as root too.
        boolean root = depth <= 0;
        _drawerToggle.setDrawerIndicatorEnabled(root);
        if (root) {
            // This redraws the drawer icon to match whether the drawer is open.
            _drawerToggle.syncState();
        }
    }

//------------------------------------------------------------------------------
// Player
//------------------------------------------------------------------------------

    /**
     * Shows the player while the device plays or pauses, and hides it when nothing is playing.
     */
    private void updatePanel(PlayState playState) {
        // Only stop and undefined hide the player; paused keeps it shown.
        boolean playing = playState != PlayState.ePlayStateStop && playState != PlayState.ePlayStateUndefined;
        SlidingUpPanelLayout.PanelState state = _slidingLayout.getPanelState();
        if (!playing) {
            _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (state == SlidingUpPanelLayout.PanelState.HIDDEN) {
            _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * eClientViewPlayScreen brings up the full play screen, eClientViewPlayWidget takes it down to
     * the mini player.
     */
    public void setClientView(ClientViewEnum clientView) {
        // Other views leave the panel as it is.
        switch (clientView) {
            case eClientViewPlayScreen:
                _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case eClientViewPlayWidget:
                _slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
        }
    }

    /**
     * Opens the device's context menu of the playing item (contextPath from its play status), or
     * of the audio settings with PlayViewFragment.AUDIO_SETTINGS_PATH.
     */
    public void showPlayContext(String contextPath, String title) {
        _browseFragment.openPlayContextMenu(contextPath, title);
    }

    @Override
    public Bundle onPlayViewCreated() {
        // This is null until the open device has sent a play status.
        return _playStatusBundle;
    }

//------------------------------------------------------------------------------
// TransitionFragmentParent.Callbacks
//------------------------------------------------------------------------------

    @Override
    public void onBrowseItemSelected(BrowseRowEntry selectedItem) {
        // The toolbar names the list being opened while it loads.
        if (selectedItem.isBrowsable()) {
            setTitle(selectedItem.get_name());
        }
    }

    @Override
    public void onShowProgressDialog(int action) {
        // The toolbar spinner shows for any progress action except PROGRESS_NONE.
        _toolbarProgress.setVisibility(action == TransitionFragmentParent.PROGRESS_NONE ? View.GONE : View.VISIBLE);
    }

//------------------------------------------------------------------------------
// DeviceAutoConnectListener (on background threads)
//------------------------------------------------------------------------------

    @Override
    public void onLastDeviceConnecting() {
        // The open device is checked on the UI thread, where it is changed.
        runOnUiThread(() -> {
            if (_currentDevice == null) {
                setTitle(R.string.info_loading);
            }
        });
    }

    @Override
    public void onLastDeviceConnected(DeviceManager deviceManager) {
        runOnUiThread(() -> {
            // Nothing is done when the device is already open, for example when the user picked it
            // in the meantime.
            if (deviceManager != _currentDevice) {
                DeviceContainer.instance().setCurrentDevice(deviceManager);
                refreshCurrentDevice();
            }
        });
    }

    @Override
    public void onLastDeviceStandby(DeviceManager deviceManager) {
        runOnUiThread(() -> {
            Toast.makeText(this, getString(R.string.error_connection_to_standby,
                    deviceManager.getDeviceRowEntry().getName()), Toast.LENGTH_LONG).show();
            // With no device open, the device list is shown to pick another.
            if (_currentDevice == null) {
                showNoDevice();
            }
        });
    }
}
