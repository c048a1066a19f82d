/*
 * Shows the discovered devices as an expandable list whose groups come from
 * DeviceContainer.toSortedGroupedList, and opens a device in the host ContentBrowseActivity when
 * its row is tapped. While resumed, a single-thread scheduler refreshes or restarts discovery and
 * pings every device. It skips a run while the adapter reports a user action or a device is being
 * opened. Opening goes through connectToSelectedDevice, tryToConnect and connectToDevice, then
 * continues in the connection callbacks. Those callbacks share _deviceSelected and
 * _openDeviceRunning with the progress dialog's dismiss handler. onResume subscribes the wifi
 * callback, device callbacks, broadcast receivers and the refresh task, and onPause removes them
 * again.
 */
package com.valnovia.streamsdkdemo.ui.devicebrowsing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.Message;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.DeviceRowEntry;
import com.valnovia.streamsdkdemo.discovery.Discovery;
import com.valnovia.streamsdkdemo.helper.DeviceAutoConnect;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.StreamControlWifiManager;
import com.valnovia.streamsdkdemo.ui.appsettings.AppSettingsActivity;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Acts as the observer of DeviceContainer, the connection and utils callback of each device, the
 * wifi listener, the adapter's receiver hook, the progress dialog's dismiss listener and the
 * pull-to-refresh listener.
 */
public class DeviceOverviewNavigationFragment extends Fragment  implements DeviceContainer.DeviceEvents, DeviceManager.DeviceManagerConnectionCallback, DeviceManager.DeviceManagerUtilsCallback,
        StreamControlWifiManager.StreamControlWifiManagerCallback,
        DeviceOverviewAdapter.RegisterReceiverCallback, DialogInterface.OnDismissListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared singleton, set in onCreate; stopRefreshTask dereferences it, so it must be set before
     * the first pause or refresh.
     */
    private Discovery _discovery;

    private TextView _emptyView;
    private ExpandableListView _devicesListView;
    private DeviceOverviewAdapter _adapterDevices;
    /**
     * Outer list holds the groups and each inner list holds that group's devices. The adapter gets
     * this same instance, so it is cleared and refilled in place on the UI thread and never
     * reassigned.
     */
    private List<List<DeviceManager>> _deviceManagers = new ArrayList<>();

    /**
     * Package-private so GroupingToggleClickListener can read it. onViewCreated forces it to true.
     */
    boolean activeGrouping=false;
    private ImageButton _multiroomToggle;

    private ProgressDialog progressDialog;
    private AlertDialog.Builder _dialogBuilder;

    /**
     * The device being opened. It is null until the first selection, and the connection callbacks
     * read it after the asynchronous ping or connect returns.
     */
    private DeviceManager _deviceSelected;

    private DrawerLayout _drawerLayout;
    /**
     * Null whenever no refresh is scheduled; onRefresh checks this before submitting a run.
     */
    private ScheduledExecutorService _scheduledRefresh;

    private SwipeRefreshLayout _swipeRefreshLayout;


    /**
     * running flags to avoid refreshing the device list while
     * merging the list or opening a device
     */
    private boolean _mergeDevicesRunning = false;
    private boolean _openDeviceRunning = false;
    /**
     * Set by onWifiStateChanged(true) and consumed by the next refresh run, which then restarts
     * discovery instead of refreshing it.
     */
    private boolean _wifichanged = false;
    /**
     * One-shot flag set by onDismiss so the next onConnectionNotAvailable skips its no-response
     * toast, then clears it.
     */
    private boolean _progressDialogCanceled = false;

    /**
     * starts the regular refresh task
     * @param delay delay for first run
     */
    public void startRefreshTask(int delay ){

        // Without wifi nothing is scheduled and _scheduledRefresh stays null. With delay 2 the
        // first run starts after 2 s, and each later run starts 30 s after the previous one ends.
        if (StreamControlWifiManager.instance().isConnected()) {
            // A new executor is created on each start, so callers stop the old one first, as
            // refreshDeviceList does.
            _scheduledRefresh = Executors.newSingleThreadScheduledExecutor();
            _scheduledRefresh.scheduleWithFixedDelay(_refreshTask, delay, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * stops the refresh task
     */
    public void stopRefreshTask(){
        if (_scheduledRefresh != null) {
            // shutdownNow also interrupts a run in progress. Clearing the field makes onRefresh
            // skip the manual run.
            _scheduledRefresh.shutdownNow();
            _scheduledRefresh = null;
        }

        // Discovery is stopped as well, so it does not keep running after onPause or a wifi loss.
        if (_discovery.isRunning()) {
            _discovery.stopDiscovery();
        }
    }


    /**
     * the refresh task
     */
    private Runnable _refreshTask = new Runnable() {
        @Override
        public void run() {
            // The whole run is skipped while the adapter reports a user action or a device is
            // being opened.
            if (!DeviceOverviewAdapter.isUserAction() && !_openDeviceRunning) {

                // restart discovery if network is changed
                if (_wifichanged) {
                    Timber.d("wifi state changed, restarting discovery...");
                    // The flag is cleared only after the restart has been requested, so a restart
                    // is done once per reported reconnect.
                    _discovery.restartDiscovery();
                    _wifichanged = false;
                } else {
                    _discovery.refreshDiscovery();
                }


                // send ping to all active devices
                DeviceContainer.instance().pingAll();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);

        // init discovery
        _discovery = Discovery.instance();

        // init device adapter
        initDeviceAdapter();

        // permitAll lifts every StrictMode thread-policy check for the calling thread, so disk or
        // network work on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    private void initDeviceAdapter(){
        // Built in onCreate, before any view exists, so onViewCreated can attach it. It receives
        // the shared _deviceManagers list and this fragment as its receiver callback.
        _adapterDevices = new DeviceOverviewAdapter(getActivity(), _deviceManagers, this);

        // While a volume bar is dragged, pull-to-refresh is turned off and the drawer is locked
        // open, so the finger's movement is not taken as a refresh or drawer gesture.
        // onStopTrackingTouch restores both.
        _adapterDevices.setVolumeBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                _swipeRefreshLayout.setEnabled(false);
                // The drawer is looked up from the activity on each touch instead of being cached
                // from an earlier one.
                _drawerLayout = getActivity().findViewById(R.id.drawer_layout);
                _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                _swipeRefreshLayout.setEnabled(true);
                _drawerLayout = getActivity().findViewById(R.id.drawer_layout);
                _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });

        // onDeviceUngroup does nothing here; only grouping can move the user to another device.
        _adapterDevices.setDeviceGroupListener(new DeviceOverviewAdapter.OnDeviceGroupListener() {
            @Override
            public void onDeviceGroup(DeviceManager slave, DeviceManager master) {
                // Only when the current device becomes a slave is its master opened, which moves
                // the current device to the master.
                if(slave == DeviceContainer.instance().getCurrentDevice()) {
                    connectToSelectedDevice(master);
                }
            }

            @Override
            public void onDeviceUngroup(DeviceManager slave) {
            }
        });
    }

    @Override
    public void onPause() {
        // Teardown runs in roughly the reverse order of onResume, with the refresh task stopped
        // first so no run starts while the callbacks are being removed.
        stopRefreshTask();
        unregisterReceivers();
        unregisterDeviceEvents();
        StreamControlWifiManager.instance().unsubscribeCallback(this);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume");
        StreamControlWifiManager.instance().subscribeCallback(this);
        registerDeviceEvents();
        registerReceivers();
        // Sets this fragment as observer and schedules the first refresh after 2 s.
        // updateDeviceList then shows the container's current contents straight away.
        refreshDeviceList(2);
        updateDeviceList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still open from an unfinished device opening.
        dismissProgressDialog();
    }

    /**
     * Used on wifi loss. Receivers and device callbacks are dropped at once. Emptying the
     * container and the list is posted to the UI thread and happens only while the fragment is
     * attached to an activity.
     */
    private void clearDeviceList() {

        unregisterReceivers();
        unregisterDeviceEvents();

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceContainer.instance().clearAll();
                    _deviceManagers.clear();
                    _adapterDevices.notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_device_overview, container, false);

        TextView toolbarTitle = view.findViewById(de.lindemannaudio.streamsdkapp.R.id.toolbar_title);
        toolbarTitle.setText(R.string.device_discovery_title);
        _emptyView = view.findViewById(R.id.empty);
        // Smaller empty-state text when the app is not in tablet mode.
        if (!StreamControlApp.isTabletMode()) {
            _emptyView.setTextSize(14.f);
        }
        _emptyView.setText(R.string.device_scanning);
        // Turns e-mail addresses in the empty-state text into tappable links.
        Linkify.addLinks(_emptyView, Linkify.EMAIL_ADDRESSES);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        _devicesListView = view.findViewById(android.R.id.list);
        _devicesListView.setAdapter(_adapterDevices);
        _devicesListView.setEmptyView(_emptyView);
        _devicesListView.setEnabled(true);
        _devicesListView.setHapticFeedbackEnabled(false);
        _devicesListView.setFastScrollEnabled(false);
        _devicesListView.setOnChildClickListener(_listItemClickListener);
        _devicesListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Consuming the click after expanding means a tap can never collapse a group.
                _devicesListView.expandGroup(groupPosition);
                return true;
            }
        });

        _swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _devicesListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the list is at its top. Scrolled 10 px
                // down, the first child's top is -10 and the gesture is disabled. An empty list
                // counts as 0 and keeps it enabled.
                int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ?
                        0 : listView.getChildAt(0).getTop();
                _swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        _swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        _swipeRefreshLayout.setOnRefreshListener(this);

        _multiroomToggle = view.findViewById(R.id.toolbar_multiroom_toggle);
        // The toggle is hidden and grouping is switched on unconditionally.
        _multiroomToggle.setVisibility(View.GONE);
        activeGrouping=true;

        ImageButton toolbarSettings = view.findViewById(R.id.toolbar_settings);
        toolbarSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1.
                startActivityForResult(new Intent(getContext(), AppSettingsActivity.class), 1);
            }
        });
        // Needs _devicesListView and _multiroomToggle, so it must run after both are looked up
        // above.
        onGroupingChanged(activeGrouping);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Drag-to-group long clicks exist only while grouping is active. The adapter and the toggle's
     * selected state are kept in line with the flag.
     */
    final void onGroupingChanged(boolean newValue){
        activeGrouping=newValue;
        if(activeGrouping) {
            _devicesListView.setOnItemLongClickListener(_listItemLongClickListener);
        }else{
            _devicesListView.setOnItemLongClickListener(null);
        }
        _adapterDevices.onGroupingChanged(activeGrouping);
        _multiroomToggle.setSelected(newValue);
    }

    public void refreshDeviceList(int delay) {
        // register for device events
        DeviceContainer.instance().setObserver(this);

        // start refresh task
        stopRefreshTask();
        startRefreshTask(delay);
    }


    public void muteAllDevices() {

        // setMute runs on a background thread, since it reaches the device. It goes through a copy
        // of the list, since updateDeviceList may replace the list on the UI thread meanwhile.
        final List<List<DeviceManager>> deviceManagers = new ArrayList<>(_deviceManagers);
        new Thread(new Runnable() {
            public void run() {

                for (int index = 0; index < deviceManagers.size(); ++index) {
                    for (DeviceManager dm : deviceManagers.get(index)) {
                        dm.browser().setMute(true);
                        dm.onMuteChanged(true);
                        // A redraw is posted after each device, so rows update one by one as the
                        // mutes are sent.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                _adapterDevices.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }).start();
    }


    /**
     * Click listener for each item in the device list
     */
    private ExpandableListView.OnChildClickListener _listItemClickListener = new ExpandableListView.OnChildClickListener() {
        // Returning false leaves the click unhandled. _openDeviceRunning blocks a second opening
        // while one is in progress.
        @Override
        public boolean onChildClick(ExpandableListView adapterView, View view, int groupPosition,int childPosition, long id) {


            // check for indexes out of bounds
            if(_openDeviceRunning || (groupPosition >= _deviceManagers.size()) || (childPosition >= _deviceManagers.get(groupPosition).size()) )
            {
                Timber.d("onItemClick openDeviceRunning -> returning");
                return false;
            }

            // Receiver rows are not devices that can be opened.
            if(_adapterDevices.getChildType(groupPosition,childPosition) == DeviceOverviewAdapter.TYPE_RECEIVER){
                return false;
            }

            DeviceManager device = _deviceManagers.get(groupPosition).get(childPosition);
            // An offline device is not contacted; the user gets a standby alert instead.
            if( ! device.isOnline()){
                // in standby
                String name = device.getDeviceRowEntry().getName();
                showDeviceStandbyConnectionAlert(name);
                return false;
            }

            // Returning true marks the click as handled once the opening has started.
            connectToSelectedDevice(_deviceManagers.get(groupPosition).get(childPosition));
            return true;
        }
    };

    private AdapterView.OnItemLongClickListener _listItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The id is decoded as a packed position. Only child rows pass, and the group and
            // child indexes are taken from it.
            if (ExpandableListView.getPackedPositionType(id) != ExpandableListView.PACKED_POSITION_TYPE_CHILD)
                return false;

            int group = ExpandableListView.getPackedPositionGroup(id);
            int child = ExpandableListView.getPackedPositionChild(id);

            // No drag while the list is being rebuilt or a device is being opened.
            if (_mergeDevicesRunning || _openDeviceRunning) {
                return false;
            }

            // check for indexes out of bounds
            if ((group >= _deviceManagers.size()) || (child >= _deviceManagers.get(group).size())) {
                return false;
            }

            final View dragContainer = view.findViewById(R.id.drag_container);
            // Rows whose layout lacks a drag container cannot be dragged.
            if (dragContainer == null) {
                return false;
            }

            final DeviceManager entry = _deviceManagers.get(group).get(child);

            if (entry == null) return false;

            List<DeviceManager> childList = entry.getChildList();

            for (DeviceManager childDevice : childList) {
                Timber.d("onItemLongClick entry child: " + childDevice.getDeviceRowEntry().getName());
            }

            // Refuses devices that already have children, lack multiroom support, are speaker
            // systems or are offline. An offline device gets the standby toast and any other
            // refusal gets the no-multiroom toast. Returning true still consumes the long click.
            if (entry.hasChild() || !entry.getDeviceRowEntry().getMultiroomSupported() || entry.isSpeakerSystem() || !entry.isOnline()) {
                // Notify the user that the device is in standby or has no multiroom support
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!entry.isOnline())
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.error_grouping_standby), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.info_nomultiroomsupport), Toast.LENGTH_SHORT).show();
                    }
                });

                return true;
            }

            // The source row is hidden while the adapter drags its view.
            view.setVisibility(View.INVISIBLE);

            _adapterDevices.startDrag(view, dragContainer);

            return true;
        }
    };

    /**
     * Starts an opening: shows the dialog, records the device and raises _openDeviceRunning, which
     * holds off refreshes, clicks and long clicks until a callback clears it.
     */
    private void connectToSelectedDevice(DeviceManager item) {
        showProgressDialog(getResources().getString(R.string.info_loading));
        _deviceSelected = item;
        Timber.d("onItemClick IsConnected: " + _deviceSelected.isConnected());
        _openDeviceRunning = true;

        tryToConnect();
    }

    /**
     * Expects _deviceSelected to be set. The ping's outcome arrives as onConnectionAvailable or
     * onConnectionNotAvailable on this fragment.
     */
    public void tryToConnect() {
        // ping the device
        _deviceSelected.setConnectionCallback(this);
        _deviceSelected.isAvailableForConnect();
    }


    private void startContentBrowseActivity(DeviceRowEntry deviceRowEntry) {
        // Stores the device as the last connected one for later automatic connection.
        DeviceAutoConnect autoConnect = new DeviceAutoConnect(getContext(), null);
        autoConnect.saveLastConnectedDevice(deviceRowEntry);

        // refreshes the current device in the ContentBrowseActivity
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();

                ((ContentBrowseActivity)getActivity()).refreshCurrentDevice();
                _adapterDevices.notifyDataSetChanged();
            }
        });
    }


    /**
     * Opens the selected device, connecting to it first if needed
     */
    private void connectToDevice() {
        // A device that is already connected is opened at once. Otherwise connectAsync is started
        // and the outcome comes back as onConnectSuccess or onConnectFailed.
        Timber.d("connectToDevice, connected: " + _deviceSelected.isConnected());

        if (_deviceSelected.isConnected()) {
            // open the content browser
            _openDeviceRunning=false;
            DeviceContainer.instance().setCurrentDevice(_deviceSelected);
            startContentBrowseActivity(_deviceSelected.getDeviceRowEntry());
        } else {
            // start the connect
            _deviceSelected.connectAsync();
        }
    }


    /**
     * Show message while waiting for result
     */
    private void showProgressDialog(final String text) {
        // Dismissing first leaves at most one dialog; both steps are run on the UI thread.
        dismissProgressDialog();
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(text);
                // Back and outside taps cannot close it; only the cancel button does, and that
                // dismissal reaches onDismiss.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // Every dismissal calls onDismiss, including the ones from dismissProgressDialog,
                // so onDismiss acts only while _openDeviceRunning is set.
                progressDialog.setOnDismissListener(DeviceOverviewNavigationFragment.this);
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        getResources().getString(R.string.action_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                progressDialog.show();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Timber.d("ON DISMISS");
        if (_openDeviceRunning) {
            if (DeviceContainer.instance().getCurrentDevice() != null) {
                Timber.d("ON resetting connected device");
                DeviceContainer.instance().getCurrentDevice().reset(true);
                _openDeviceRunning=false;
                _progressDialogCanceled = true;
                onConnectionNotAvailable();
            }
        }
    }


    /**
     * Dismiss the progressDialog
     */
    private void dismissProgressDialog() {
        // Nothing happens if no dialog was created or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    private void showDeviceStandbyConnectionAlert(String deviceName) {

        getActivity().runOnUiThread( () -> {
            _dialogBuilder = new AlertDialog.Builder(getActivity());
            _dialogBuilder.setTitle(R.string.title_connection_failed);
            // The device name is filled into the formatted standby message.
            _dialogBuilder.setMessage(getResources().getString(R.string.error_connection_to_standby,deviceName));
            _dialogBuilder.setNegativeButton(getResources().getString(android.R.string.ok), (dialogInterface,i) -> {});
            _dialogBuilder.show();
        });
    }

    @Override
    public void onConnectionAvailable() {
        // The ping succeeded, so the opening continues with connectToDevice.
        Timber.d("device is alive");

        // connect to the device
        connectToDevice();
    }


    @Override
    public void onConnectionNotAvailable() {
        // A device reported dead is removed from the container with a toast. Otherwise the user
        // gets a no-response toast unless the dialog was canceled, and the list is refreshed at
        // once with delay 0. Either way the opening ends.
        dismissProgressDialog();

        Timber.d("onConnectionNotAvailable: device is not responding "
                + _deviceSelected.getDeviceRowEntry().getName());

        if (_deviceSelected.isDead()) {
            Timber.d("onConnectionNotAvailable: device is dead");

            DeviceContainer.instance().remove(_deviceSelected);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getResources().getString(R.string.info_device_dead), Toast.LENGTH_SHORT).show();
                }
            });
        } else {

            if(!_progressDialogCanceled) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity().getApplicationContext(),
                                getResources().getString(R.string.info_device_noresponse),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else
            {
                _progressDialogCanceled = false;
            }
            // Delay 0 makes the rescheduled refresh run immediately.
            refreshDeviceList(0);
        }

        _openDeviceRunning = false;
    }


    @Override
    public void onConnectSuccess() {
        // A success that arrives after the opening was canceled finds _openDeviceRunning cleared
        // and is ignored.
        Timber.d("onConnectSuccess");

        if (_openDeviceRunning) {
            dismissProgressDialog();
            _openDeviceRunning =false;
            DeviceContainer.instance().setCurrentDevice(_deviceSelected);
            startContentBrowseActivity(_deviceSelected.getDeviceRowEntry());
        }
    }

    @Override
    public void onConnectFailed() {
        Timber.d("onConnectFailed");

        // Ends the opening and shows a failure dialog. Retry runs the whole opening again for the
        // same device, and discovery is restarted.
        dismissProgressDialog();
        _openDeviceRunning=false;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String deviceName ="";
                // For a device named "Amp" the message gets " (Amp)" appended; without a selected
                // device nothing is added.
                if(_deviceSelected != null) {
                    deviceName = " (" + _deviceSelected.getDeviceRowEntry().getName() + ")";
                }

                _dialogBuilder = new AlertDialog.Builder(getActivity());
                _dialogBuilder.setTitle(R.string.title_connection_failed);
                _dialogBuilder.setMessage(getResources().getString(R.string.info_connection_failed)+deviceName);
                _dialogBuilder.setPositiveButton(getResources().getString(R.string.action_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // test connection again
                        connectToSelectedDevice(_deviceSelected);
                    }
                });

                _dialogBuilder.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // do nothing here
                    }
                });

                _dialogBuilder.show();
            }
        });

        // restart discovery for failed device
        _discovery.restartDiscovery();
    }


    /**
     * Reloads the grouped device list from the device container
     */
    private void updateDeviceList() {

        // _mergeDevicesRunning is raised before the post and cleared inside it, so calls made in
        // between are dropped, not queued.
        if (_mergeDevicesRunning || DeviceOverviewAdapter.isUserAction()) {
            Timber.d("mergeDevicesRunning, exiting");
            return;
        }

        _mergeDevicesRunning = true;
        // The sorted snapshot is taken on the calling thread, and only the list swap runs on the
        // UI thread.
        final List<List<DeviceManager>> sortedDevices = DeviceContainer.instance().toSortedGroupedList();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _deviceManagers.clear();

                // add grouped devices to list adapter
                _deviceManagers.addAll(sortedDevices);
                _adapterDevices.notifyDataSetChanged();
                _mergeDevicesRunning = false;
                // Every group is expanded after each rebuild; together with the group click
                // handler, groups stay open.
                for (int i=0; i < _deviceManagers.size(); i++) {
                    _devicesListView.expandGroup(i);
                }
            }
        });
    }


    /**
     * Adds this fragment to every device now in the container. onDeviceListChanged calls it again
     * so newly found devices are covered.
     */
    public void registerDeviceEvents(){
        List<DeviceManager> devices = DeviceContainer.instance().getAll();
        for (DeviceManager d : devices) {
            d.addManagerUtilsCallback(this);
        }
    }

    public void unregisterDeviceEvents(){
        List<DeviceManager> devices = DeviceContainer.instance().getAll();
        for (DeviceManager d : devices){
            d.removeManagerUtilsCallback(this);
        }
    }

    /**
     * Register broadcast receivers for device state changes
     */
    @Override
    public void registerReceivers() {

        // Unregistering first keeps a repeated call from registering the receivers twice.
        unregisterReceivers();


        // All five receivers use the application context's LocalBroadcastManager, and each of them
        // only redraws the adapter.
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                registerReceiver(_receiveVolumeStatusChanged, _receiveVolumeStatusChangedFilter);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                registerReceiver(_receiveMuteStatusChanged, _receiveMuteChangedFilter);


        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                registerReceiver(_receiveStandbyStateChanged, _receiveStandbyStateChangedFilter);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                registerReceiver(_receiveStandbyModeChanged, _receiveStandbyModeChangedFilter);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                registerReceiver(_receivePlayStateChanged, _receivePlayStateChangedFilter);
    }


    /**
     * Unregister the device state change receivers
     */
    @Override
    public void unregisterReceivers() {

        // LocalBroadcastManager ignores receivers that are not registered, so this can run when
        // none are.
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                unregisterReceiver(_receiveVolumeStatusChanged);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                unregisterReceiver(_receiveMuteStatusChanged);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                unregisterReceiver(_receiveStandbyStateChanged);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                unregisterReceiver(_receiveStandbyModeChanged);

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).
                unregisterReceiver(_receivePlayStateChanged);

    }


    @Override
    public void onDisconnectSuccess() {

    }

    @Override
    public void onClientDisconnected() {

    }

    @Override
    public void onDisconnectFailed() {

    }


    @Override
    public void onContextMenuViewChanged() {

    }


    @Override
    public void onDeviceListChanged() {
        // When the current device has become grouped under a parent and no opening is running, the
        // user is told and the host is torn down. Otherwise the change is passed on to the host.
        Timber.d("onDeviceListChanged");
        // devices found since onResume report their messages here too
        registerDeviceEvents();
        // update the list
        updateDeviceList();

        if (DeviceContainer.instance().getCurrentDevice() != null && DeviceContainer.instance().getCurrentDevice().hasParent()
                && !_openDeviceRunning) {
            // current device has been grouped
            getActivity().runOnUiThread(() -> {
                // The screen may have closed since the change was reported.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.connection_slave_message, Toast.LENGTH_SHORT).show();
                    ((ContentBrowseActivity)getActivity()).tearDown(true);
                }
            });
        }
        else {
            getActivity().runOnUiThread(() -> {
                if (getActivity() != null) {
                    ((ContentBrowseActivity)getActivity()).onDeviceListChanged();
                }
            });
        }
    }

    @Override
    public void onMessage(DeviceManager sender, Message message) {
        Timber.d("onMessage() Sender: " + sender.getDeviceRowEntry().getName());
        Timber.d("onMessage() Id: " + message.get_messageId());
        Timber.d("onMessage() Caption: " + message.get_captionText());
        Timber.d("onMessage() Message: " + message.get_messageText());

        // Only the "Network Error" message id changes state, resetting its sender. Every other
        // message is only logged.
        if (message.get_messageId().equals("Network Error")) {
                sender.reset(true);
        }
    }

    @Override
    public void onAlert(DeviceManager sender, Alert alert) {
        // Alerts and context menus are only logged.
        Timber.d("onAlert() Sender: " + sender.getDeviceRowEntry().getName());
        Timber.d("onAlert() Id: " + alert.get_alertId());
        Timber.d("onAlert() Caption: " + alert.get_captionText());
    }

    @Override
    public void onContextMenu(DeviceManager sender, ContextMenu contextMenu) {
        Timber.d("onContextMenu() Sender: " + sender.getDeviceRowEntry().getName());
        Timber.d("onContextMenu() Title: " + contextMenu.get_title());
        Timber.d("onContextMenu() Depth: " + contextMenu.get_depth());
        Timber.d("onContextMenu() numItems: " + contextMenu.get_numItems());
    }

    /**
     * Each filter matches one local broadcast action, and its receiver only redraws the rows.
     */
    private IntentFilter _receiveVolumeStatusChangedFilter = new IntentFilter("volumeStatus_changed");
    private BroadcastReceiver _receiveVolumeStatusChanged = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };


    private IntentFilter _receiveMuteChangedFilter = new IntentFilter("mute_changed");
    private BroadcastReceiver _receiveMuteStatusChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };


    private IntentFilter _receiveStandbyStateChangedFilter = new IntentFilter("standbyState_changed");
    private BroadcastReceiver _receiveStandbyStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };


    /**
     * react on mode change
     */
    private IntentFilter _receiveStandbyModeChangedFilter = new IntentFilter("standbyMode_changed");
    private BroadcastReceiver _receiveStandbyModeChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };


    /**
     * react on play status change
     */
    private IntentFilter _receivePlayStateChangedFilter = new IntentFilter("play_status_changed");
    private BroadcastReceiver _receivePlayStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };


    /**
     * react on network changes, and refresh the device list on wifi state change
     * @param connected state of the wifi
     */
    @Override
    public void onWifiStateChanged(boolean connected) {
        // On reconnect, the refresh runs after 1 s and, because of _wifichanged, restarts
        // discovery. On loss, the refresh stops and the list and container are emptied.
        if(connected) {
            _wifichanged=true;
            // clearDeviceList dropped the receivers when the network went down
            registerReceivers();
            refreshDeviceList(1);
        }
        else {
            stopRefreshTask();
            clearDeviceList();
        }
    }

    @Override
    public void onRefresh() {
        // The manual run goes through the same executor and still honours the task's skip
        // conditions. Without an executor only the spinner is shown.
        if (_scheduledRefresh != null) {
            _scheduledRefresh.execute(_refreshTask);
        }
        // The spinner is hidden after 2 s whether or not the run has finished.
        _swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
            _swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onShutdown() {

    }
}
