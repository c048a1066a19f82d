/*
 * Feeds an ExpandableListView with device rows taken from a list of lists of DeviceManager, one
 * inner list per group, and lets the user change volume, mute, standby and multiroom grouping from
 * each row. getChildView inflates a row for every child that has a row entry, wires its mute
 * button and volume SeekBar to the device's browser, and shows either the reorder handle or the
 * power switch depending on whether grouping mode is on. startDrag begins a drag with the row's
 * DeviceManager as local state; one GroupingDeviceDragListener shared by all rows turns the drop
 * into Discovery group or ungroup calls. A listener on the parent list records the start and end y
 * positions that the grouping listener uses to detect a drop on empty space. While the volume bar
 * is being dragged the RegisterReceiverCallback stays unregistered, and it is registered again,
 * with a refresh, one second after the final volume is sent.
 */
package com.valnovia.streamsdkdemo.ui.devicebrowsing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valnovia.remotebrowser.StandbyMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.DeviceRowEntry;
import com.valnovia.streamsdkdemo.discovery.Discovery;
import com.valnovia.streamsdkdemo.helper.CurrentTaskExecutor;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Populates views with devices according to current state of discovery.
 */
public class DeviceOverviewAdapter extends BaseExpandableListAdapter {
    /**
     * Child view types returned by getChildType; TYPE_MAX_COUNT is one past the largest type and
     * is what getChildTypeCount reports.
     */
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RECEIVER = 1;
    public static final int TYPE_UNGROUPED = 2;
    public static final int TYPE_MAX_COUNT = TYPE_UNGROUPED + 1;
    /**
     * Y positions recorded by the parent list's drag listener; -1 means no position has been
     * recorded yet, and the ENTERED and ENDED cases only fill them while they are still -1.
     */
    protected int cord_start_y = -1;
    protected int cord_end_y = -1;

    /**
     * Switches rows between grouping mode (reorder handle) and normal mode (power switch); changed
     * through onGroupingChanged.
     */
    private boolean groupingEnabled = false;

    private Context _context;
    /**
     * The constructor stores the caller's list itself, so the adapter and its drag listener both
     * read whatever the caller later puts into it.
     */
    private List<List<DeviceManager>> _adapterDevices = new ArrayList<>();
    /**
     * One flag shared by every row: getChildView overwrites it with each device's mute state, and
     * each mute click overwrites it with the new state.
     */
    private boolean _mute;
    private int _volume;
    private SeekBar.OnSeekBarChangeListener _volumeBarChangeListener;
    private GroupingDeviceDragListener _groupingDragListener;
    private OnDeviceGroupListener _deviceGroupListener;
    private RegisterReceiverCallback registerReceivers;
    /**
     * Static, so isUserAction can be read without an adapter instance; it is true from drag start
     * to drag end.
     */
    private static boolean userAction=false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter.
     */
    private Handler delayHandler;

    public DeviceOverviewAdapter(Context context, List<List<DeviceManager>> entries, RegisterReceiverCallback register) {
        _context = context;
        _adapterDevices = entries;
        _groupingDragListener = new GroupingDeviceDragListener(_context, DeviceOverviewAdapter.this, _adapterDevices);
        registerReceivers= register;
        delayHandler= new Handler();

    }

    public void setVolumeBarChangeListener(SeekBar.OnSeekBarChangeListener volumeBarChangeListener) {
        _volumeBarChangeListener = volumeBarChangeListener;
    }

    public void setDeviceGroupListener(OnDeviceGroupListener listener) {
        _deviceGroupListener = listener;
    }

    /**
     * Redraws all rows because getChildView reads groupingEnabled to choose between the reorder
     * handle and the power switch.
     */
    public void onGroupingChanged(boolean enabled) {
        groupingEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public int getChildTypeCount() {
        return TYPE_MAX_COUNT;
    }

    @Override
    public int getGroupCount() {
        return _adapterDevices.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return _adapterDevices.get(groupPosition).size();
    }

    /**
     * Group headers carry no data object; getGroupView does not bind anything.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return _adapterDevices.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are unique only within a group, which is why hasStableIds reports false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every group header uses the same row_device_group layout, inflated only when no recycled
     * view is supplied.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_device_group, parent, false);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Positions can be stale if the lists shrank before the list view asked for a row;
        // returning null keeps the get calls below from going out of range.
        if (groupPosition >= _adapterDevices.size() || childPosition >= _adapterDevices.get(groupPosition).size()) {
            return null;
        }

        final DeviceManager device = _adapterDevices.get(groupPosition).get(childPosition);
        DeviceRowEntry row = device.getDeviceRowEntry();
        // Only used further down to hide the reorder handle for source devices in grouping mode.
        int type = getChildType(groupPosition, childPosition);
        // INVISIBLE rather than GONE keeps the handle's space, so rows line up whether or not it
        // is shown.
        int groupingbutton_visibility = View.INVISIBLE;

        // Rows without a row entry get no view; the final return gives null for them.
        if (row != null) {
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call, so listeners set below never carry over from a
            // recycled view.
            convertView = inflater.inflate(R.layout.row_device, parent, false);

            TextView nameFriendWidget = convertView.findViewById(R.id.device_name_friendly_text_view);
            TextView nameWidget = convertView.findViewById(R.id.device_name_text_view);

            ImageButton deviceImagebutton = convertView.findViewById(R.id.device_image_button);
            ImageButton ctxMenuButton = convertView.findViewById(R.id.context_menu_button);

            SeekBar seekbarWidget = convertView.findViewById(R.id.device_row_volume_bar);

            // The bar counts volume steps, not raw volume: with min 0, max 100 and step 2 the bar
            // has 50 positions.
            seekbarWidget.setMax((device.getMaxVolume() - device.getMinVolume()) / device.getVolumeStep());

            ImageView muteWidget = convertView.findViewById(R.id.device_row_mute_button);
            // The packed group/child position is stored as a string so startDrag and the grouping
            // drag listener can decode which row a view belongs to with Long.parseLong.
            deviceImagebutton.setTag(Long.toString(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)));

            final ImageView reorder = convertView.findViewById(R.id.reorder);
            ImageView powerSwitch = convertView.findViewById(R.id.power_switch);
            FrameLayout powerSwitchBackground = convertView.findViewById(R.id.power_switch_background);

            String name = row.getName();
            // A speaker system with at least one child shows as "Parent & FirstChild".
            if (device.isSpeakerSystem() && device.getChildList().size() != 0) {
                // speaker system: append the name of its first child
                DeviceManager child = device.getChildList().get(0);
                name = name + " & " + child.getDeviceRowEntry().getName();
            }
            nameFriendWidget.setText(name);
            nameFriendWidget.setSelected(true);

            // The layout may leave out the secondary text view, so the IP address is only shown
            // when it exists.
            if (nameWidget != null) {
                final String ip = row.getIpAddress();
                nameWidget.setText(ip);
            }

            // Set on the parent list each time a child is built, so the most recently built row's
            // listener is the one that records drag positions; it returns true for every action so
            // the list keeps receiving the drag events.
            parent.setOnDragListener(new View.OnDragListener() {

                @Override
                public boolean onDrag(View v, DragEvent event) {
                    final int action = event.getAction();
                    int view_y = (int) event.getY();
                    switch (action) {

                        // The start position is the event y plus a fixed offset of 105; the end
                        // positions use 103.
                        case DragEvent.ACTION_DRAG_STARTED:
                            Timber.v("ACTION_DRAG_STARTED");
                            view_y = view_y + 105;
                            cord_start_y = view_y;
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            Timber.v("ACTION_DRAG_ENTERED");
                            if (cord_start_y == -1) {
                                view_y = view_y + 105;
                                cord_start_y = view_y;
                            }
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            view_y = view_y + 103;
                            cord_end_y = view_y;
                            Timber.v("ACTION_DRAG_EXITED " + " cord_y=" + (view_y-103) + " cord_end_y=" + cord_end_y);
                            break;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            Timber.v("ACTION_DRAG_LOCATION");
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            Timber.v("ACTION_DRAG_ENDED");
                            // Redraws after every drag so highlight backgrounds set during the
                            // drag are replaced by fresh rows.
                            notifyDataSetChanged();
                            // The end position is taken here only if neither an exit nor a drop
                            // already recorded one.
                            if (cord_end_y == -1) {
                                view_y = view_y + 103;
                                cord_end_y = view_y;
                            }
                            break;
                        case DragEvent.ACTION_DROP:
                            Timber.v("ACTION_DROP");
                            view_y = view_y + 103;
                            cord_end_y = view_y;
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });


            // The mute button starts from the device's own state, not from whatever the previous
            // row left in _mute.
            _mute = device.getMute();
            muteWidget.setSelected(_mute);
            // Toggling to mute drops the bar to 0; unmuting puts it back at the device volume,
            // e.g. min 0, step 5 and volume 40 give progress 8. The new state is then sent through
            // the browser.
            muteWidget.setOnClickListener(view -> {
                _mute = !muteWidget.isSelected();
                muteWidget.setSelected(_mute);
                if (_mute) {
                    seekbarWidget.setProgress(0);
                } else {
                    int oldprogress = (device.getCurrentVolume() - device.getMinVolume()) / device.getVolumeStep();
                    seekbarWidget.setProgress(oldprogress);
                }
                device.browser().setMute(_mute);
            });

            // Three cases: no volume support hides the bar; a known volume (zero or more) makes it
            // interactive; a negative volume shows it dimmed and disabled with the mute button
            // disabled too.
            if (!row.getVolumeControlSupported()) {
                seekbarWidget.setVisibility(View.INVISIBLE);
            } else if (device.getCurrentVolume() >= 0) {
                seekbarWidget.setMax((device.getMaxVolume() - device.getMinVolume()) / device.getVolumeStep());
                // When muted the bar shows 0 while _volume keeps the real device volume.
                if (_mute) {
                    seekbarWidget.setProgress(0);
                    _volume = device.getCurrentVolume();
                } else {
                    int oldprogress = (device.getCurrentVolume() - device.getMinVolume()) / device.getVolumeStep();
                    seekbarWidget.setProgress(oldprogress);
                    Timber.d("setVolumeProgress: seekbar " + oldprogress);
                }

                // The listener consumes every touch itself and forwards it to the bar with
                // onTouchEvent, so the bar still moves while the drawer is told not to steal the
                // gesture.
                seekbarWidget.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent e) {

                        int action = e.getAction();

                        DrawerLayout drawerLayout =
                                v.getRootView().findViewById(R.id.drawer_layout);

                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                // keep the drawer layout from intercepting the seekbar's touch events
                                if (drawerLayout != null) {
                                    drawerLayout.requestDisallowInterceptTouchEvent(true);
                                }
                                break;

                            case MotionEvent.ACTION_UP:
                                if (drawerLayout != null) {
                                    drawerLayout.requestDisallowInterceptTouchEvent(false);
                                }
                                break;
                            default:
                                break;
                        }

                         /* Forward event to SeekBar (does not simulate touch). */
                        v.onTouchEvent(e);
                        return true;
                    }
                });

                // One listener per row. counter counts user-made changes within one touch,
                // tapVolume holds the first one, currentVolume is the last volume accepted
                // (starting at the device volume), and ignoreUpdates freezes the bar after a
                // rejected jump.
                seekbarWidget.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    int counter = 0;
                    int tapVolume = 0;
                    int currentVolume = 0;
                    boolean ignoreUpdates = false;

                    private CurrentTaskExecutor executor = new CurrentTaskExecutor();

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // After a rejected jump, every further change in the same touch snaps the
                        // bar back to the last accepted volume until onStopTrackingTouch clears
                        // the flag.
                        if (ignoreUpdates) {
                            seekbarWidget.setProgress((currentVolume - device.getMinVolume()) / device.getVolumeStep());
                            return;
                        }

                        // The outer listener hears every change that is not frozen, before the
                        // filtering below.
                        _volumeBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                        // Converts bar position back to volume: progress 8 with step 5 and min 0
                        // gives 40.
                        int newVolume = progress * device.getVolumeStep() + device.getMinVolume();

                        // Programmatic changes, including the snap-backs this listener makes,
                        // arrive with fromUser false and are dropped here, as are moves that do
                        // not change the volume.
                        if (!fromUser || currentVolume == newVolume) {
                            return;
                        }

                        counter++;

                        // The first change of a touch is treated as a possible tap: it is
                        // remembered but not applied, and the bar is put back at the device
                        // volume.
                        if (counter == 1) {
                            tapVolume = newVolume;
                            int oldprogress = (device.getCurrentVolume() - device.getMinVolume()) / device.getVolumeStep();
                            seekbarWidget.setProgress(oldprogress);
                            return;
                        }
                        //Find sudden jump in volume
                        if (counter == 2) {
                            // Drift is the jump from the last accepted volume as a fraction of the
                            // full range: range 0 to 100, volume 30, second change to 55 gives
                            // 0.25 and is rejected; a change to 40 gives 0.10 and is accepted.
                            double max = device.getMaxVolume() - device.getMinVolume();
                            double drift = Math.abs(currentVolume - newVolume) / max;

                            if (drift > 0.18) {
                                int oldprogress = (device.getCurrentVolume() - device.getMinVolume()) / device.getVolumeStep();
                                seekbarWidget.setProgress(oldprogress);
                                ignoreUpdates = true;
                                return;
                            }
                        }

                        currentVolume = newVolume;

                        // Replacing the current task means only the latest accepted volume is
                        // handed to the executor started in onStartTrackingTouch.
                        executor.setCurrTask(new Runnable() {
                            @Override
                            public void run() {
                                Timber.d("setVolume: onProgressChanged seekbar " + currentVolume);
                                device.browser().setVolume(currentVolume);
                            }
                        });
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                        // Drops any re-register and refresh still pending from a previous touch so
                        // they cannot run in the middle of this one.
                        delayHandler.removeCallbacksAndMessages(null);

                        counter = 0;
                        tapVolume = 0;
                        // Every touch starts from the device's reported volume, which is the
                        // baseline for the jump check.
                        currentVolume = device.getCurrentVolume();

                        _volumeBarChangeListener.onStartTrackingTouch(seekBar);
                        // Receivers stay unregistered until the delayed task posted after the
                        // touch ends registers them again.
                        DeviceOverviewAdapter.this.registerReceivers.unregisterReceivers();
                        executor.startExecution(50);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        _volumeBarChangeListener.onStopTrackingTouch(seekBar);
                        executor.stopExecution();
                        // Clearing the freeze here lets the next touch move the bar normally.
                        ignoreUpdates = false;

                        // A counter of exactly 1 means the touch produced one change and nothing
                        // was sent. The volume moves one step toward the tapped position, and the
                        // bar is reset to the device volume until the next refresh.
                        if (counter == 1) {

                            //Emulate tap
                            if (tapVolume > currentVolume) {
                                // One step up or down from the baseline, e.g. volume 40, step 5
                                // and a tap above it give 45.
                                currentVolume = currentVolume + device.getVolumeStep();
                            } else {
                                currentVolume = currentVolume - device.getVolumeStep();
                            }

                            int oldprogress = (device.getCurrentVolume() - device.getMinVolume()) / device.getVolumeStep();
                            seekbarWidget.setProgress(oldprogress);
                        }

                        // The final volume is sent on its own thread whatever happened in the
                        // touch; after a rejected jump currentVolume is still the touch-start
                        // volume, so that is what gets sent.
                        Thread thread= new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Timber.d("setVolume: stopTrackingTouch seekbar " + currentVolume);
                                device.browser().setVolume(currentVolume);

                                // One second after sending, receivers are registered again and the
                                // list is redrawn.
                                delayHandler.postDelayed(()-> {
                                    DeviceOverviewAdapter.this.registerReceivers.registerReceivers();
                                    DeviceOverviewAdapter.this.notifyDataSetChanged();

                                },1000);

                            }
                        });
                        thread.start();

                    }
                });

                // An interactive bar is fully opaque and enabled with its mute button, though the
                // standby check below can dim it again.
                seekbarWidget.setVisibility(View.VISIBLE);
                seekbarWidget.setEnabled(true);
                seekbarWidget.setAlpha(1f);
                muteWidget.setEnabled(true);
            } else {
                seekbarWidget.setVisibility(View.VISIBLE);
                seekbarWidget.setEnabled(false);
                seekbarWidget.setAlpha(.5f);
                muteWidget.setEnabled(false);
            }

            StandbyState currentStandbyState = device.getStandbyState();
            StandbyMode currentStandbyMode = device.getStandbyMode();

            // In grouping mode the power switch is removed entirely and the reorder handle is
            // shown only for multiroom-capable devices that are not group sources.
            if (groupingEnabled) {
                if (row.getMultiroomSupported() && type != TYPE_SOURCE) {
                    groupingbutton_visibility = View.VISIBLE;
                }

                reorder.setVisibility(groupingbutton_visibility);
                powerSwitchBackground.setVisibility(View.GONE);
            } // show power button only if standby state support is indicated by the device
            else if (currentStandbyMode != null && currentStandbyState != null) {
                reorder.setVisibility(View.GONE); // not in group mode, do not show group reorder button

                if (currentStandbyMode != StandbyMode.eStandbyModeNone && currentStandbyMode != StandbyMode.eStandbyModeUndefined){
                    // the device supports standby, show the power switch
                    powerSwitchBackground.setVisibility(View.VISIBLE);

                    powerSwitchBackground.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the standby toggle is requested here; the row's look changes
                            // when the list is next redrawn.
                            device.toggleStandbyState();
                        }
                    });
                }
                else {
                    // just set the power switch to invisible, so the layout takes care of the consistent position
                    // of the views
                    powerSwitchBackground.setVisibility(View.INVISIBLE);
                }
            } else {
                reorder.setVisibility(View.GONE);
                // just set the power switch to invisible, so the layout takes care of the consistent position
                // of the views
                powerSwitchBackground.setVisibility(View.INVISIBLE);
            }

            // Network standby and offline dim and disable the volume controls even if they were
            // enabled above, and show the power switch as off.
            if (currentStandbyState == StandbyState.eStandbyStateNetworkStandby
                    || currentStandbyState == StandbyState.eStandbyStateOffline) {
                seekbarWidget.setEnabled(false);
                seekbarWidget.setAlpha(.5f);
                muteWidget.setEnabled(false);
                muteWidget.setAlpha(.5f);

                powerSwitch.setSelected(false);
                powerSwitchBackground.setSelected(false);
            } else {
                // A powered row is marked activated when its group contains the current device
                // from DeviceContainer.
                convertView.setActivated(isCurrentGroup(groupPosition));
                powerSwitch.setSelected(true);
                powerSwitchBackground.setSelected(true);
            }

            // All rows share one drag listener, so its fields hold the state of a single drag
            // across rows.
            convertView.setOnDragListener(_groupingDragListener);



        }

        return row != null ? convertView : null;
    }


    /**
     * A device whose parent exists and is not dead counts as a receiver even if it also has
     * children; otherwise having children makes it a source, and anything else is ungrouped.
     * Out-of-range positions give -1.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        if (groupPosition >= _adapterDevices.size() || childPosition >= _adapterDevices.get(groupPosition).size()) {
            return -1;
        }

        final DeviceManager device = _adapterDevices.get(groupPosition).get(childPosition);

        if (device.hasParent() && device.getParent() != null && !device.getParent().isDead()) {
            return TYPE_RECEIVER;
        }

        if (device.hasChild()) {
            return TYPE_SOURCE;
        }

        return TYPE_UNGROUPED;
    }

    /**
     * v must be a row built by getChildView, since the image button's tag holds the packed
     * position; the dragged DeviceManager travels as local state and no clip data is attached.
     */
    public void startDrag(View v, View shadowView) {
        View.DragShadowBuilder shadowBuilder = new DeviceDragShadowBuilder(shadowView);

        ImageButton dragBtn = v.findViewById(R.id.device_image_button);
        long pos = Long.parseLong((String) dragBtn.getTag());

        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        int childPosition = ExpandableListView.getPackedPositionChild(pos);

        v.startDrag(null, shadowBuilder, _adapterDevices.get(groupPosition).get(childPosition), 0);
    }

    /**
     * Compares by identity, so a group is current only if it holds the very DeviceManager object
     * DeviceContainer reports as current.
     */
    private boolean isCurrentGroup(int groupPosition) {
        Timber.i("groupPosition=" + groupPosition);
        boolean isCurrentGroup = false;
        for (DeviceManager device : _adapterDevices.get(groupPosition)) {
            if (device == DeviceContainer.instance().getCurrentDevice()) {
                isCurrentGroup = true;
                break;
            }
        }
        if (isCurrentGroup == false) {
            Timber.i("NOT current");
        }
        return isCurrentGroup;
    }

    /**
     * Reflects the drag flag: set on drag start and cleared on drag end by the grouping listener.
     */
    public static boolean isUserAction(){
        return DeviceOverviewAdapter.userAction;
    }

    /**
     * Each row view receives every drag event, so the first ENTERED, DROP and ENDED calls decide
     * the outcome and the fields carry what they found to later calls.
     */
    class GroupingDeviceDragListener implements View.OnDragListener {
        private DeviceManager _startEntry;
        private Context _context;
        private DeviceManager _dropEntry;
        private DeviceManager _dropEntryParent;
        private DeviceManager _targetItem;
        private DeviceManager _targetItemParent;
        private View _parentDeviceView = null;
        private List<List<DeviceManager>> _listDevices;

        public GroupingDeviceDragListener(Context context, DeviceOverviewAdapter adapter, List<List<DeviceManager>> rows) {
            _context = context;
            _listDevices = rows;
        }
        @Override
        public boolean onDrag(View v, DragEvent event) {
            Timber.d("_listDevices size = " + _listDevices.size());
            // Decodes which row this listener call belongs to from the tag stored in getChildView.
            ImageButton dragBtn = v.findViewById(R.id.device_image_button);
            long pos = Long.parseLong((String) dragBtn.getTag());
            int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
            int childPosition = ExpandableListView.getPackedPositionChild(pos);

            switch (event.getAction()) {
                // Every row gets the start event; each resets the shared fields and takes the
                // dragged device from the local state.
                case DragEvent.ACTION_DRAG_STARTED:
                    Timber.d("ACTION_DRAG_STARTED");
                    userAction=true;
                    Timber.d("_refreshtask userAction set to: "+userAction);
                    _startEntry = (DeviceManager) event.getLocalState();
                    _targetItem = null;
                    _targetItemParent = null;
                    _dropEntry = null;
                    _dropEntryParent = null;
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    Timber.d("ACTION_DRAG_LOCATION");

                    break;
                // Marks the row under the pointer as drop candidate and remembers its parent; if
                // the group's first row is scrolled out of view nothing is highlighted and false
                // is returned.
                case DragEvent.ACTION_DRAG_ENTERED: {
                    Timber.d("ACTION_DRAG_ENTERED");
                    if (_startEntry == null) {
                        // abort
                        return false;
                    }

                    DeviceManager rowDevice = _listDevices.get(groupPosition).get(childPosition);

                    _dropEntry = rowDevice;
                    _dropEntryParent = rowDevice.getParent();

                    final ExpandableListView parent = (ExpandableListView) v.getParent();
                    long packedPosition = ExpandableListView.getPackedPositionForChild(groupPosition, 0);
                    int flatListPosition = parent.getFlatListPosition(packedPosition);

                    if (flatListPosition < parent.getFirstVisiblePosition() || flatListPosition > parent.getLastVisiblePosition()) {
                        return false;
                    }

                    if (_dropEntry != null) {
                        // A row that is its own parent leaves no separate parent target; otherwise
                        // the drop will go to the row's parent.
                        _targetItemParent = _dropEntry == _dropEntryParent ? null : _dropEntryParent;
                    }

                    // The highlight goes on the group's first child row, located by its index
                    // among the visible children.
                    _parentDeviceView = parent.getChildAt(flatListPosition - parent.getFirstVisiblePosition());

                    final Drawable icon = AppCompatDrawableManager.get().getDrawable(_context, R.drawable.device_hover_list);
                    _parentDeviceView.setBackground(icon);

                    return true;
                }
                case DragEvent.ACTION_DRAG_EXITED: {
                    Timber.d("ACTION_DRAG_EXITED");

                    if (_startEntry == null) {
                        return false;
                    }

                    // Restores the normal background of the highlighted row when the pointer
                    // leaves.
                    if (_parentDeviceView != null) {
                        final Drawable icon = AppCompatDrawableManager.get().getDrawable(_context, R.drawable.device_row_bg);
                        _parentDeviceView.setBackground(icon);
                        _parentDeviceView = null;
                    }

                    _dropEntryParent = _startEntry;

                    return true;
                }
                case DragEvent.ACTION_DROP: {
                    Timber.d("ACTION_DROP");

                    if (_startEntry == null) {
                        // abort
                        return false;
                    }

                    //set background color to transparent.
                    v.setBackgroundColor(_context.getResources().getColor(android.R.color.transparent));
                    //handle the dragged view being dropped over a target view
                    DeviceManager rowDevice = _listDevices.get(groupPosition).get(childPosition);

                    // Dropping a device on itself leaves no target, which makes the end handler
                    // treat it as a drop on empty space.
                    if (rowDevice != null && rowDevice != _startEntry) {
                        _targetItem = rowDevice;
                    }
                    return true;
                }
                // Clears the user-action flag before anything else so it is reset even when this
                // row has nothing to do.
                case DragEvent.ACTION_DRAG_ENDED: {
                    Timber.d("ACTION_DRAG_ENDED event.getResult() = " + event.getResult());
                    userAction=false;
                    Timber.d("_refreshtask userAction set to: "+userAction);
                    if (_startEntry == null) {
                        // abort
                        return false;
                    }

                    boolean groupingChanged = false;

                    if (_targetItem == null) {
                        Timber.d("ACTION_DRAG_ENDED _targetItem = null");
                        // With no target, the device is ungrouped only if it has a parent that is
                        // not itself and the drag moved more than 80 pixels vertically, e.g. start
                        // 300 and end 420 give 120.
                        if (Math.abs(cord_end_y - cord_start_y) > 80 && _startEntry.hasParent() && _startEntry.getDeviceRowEntry().getUUID() != _startEntry.getParentUUID()) {
                            Timber.d("ACTION_DRAG_ENDED g - ungroup - dropped on empty space");
                            Discovery.instance().ungroup(_startEntry.getDeviceRowEntry());
                            groupingChanged = true;
                        } else {
                            // nothing to do
                            groupingChanged = false;
                        }
                    } else { // do an action
                        // A target that belongs to a group is replaced by that group's parent, so
                        // devices join the group rather than a single member.
                        if (_targetItemParent != null) {
                            _targetItem = _targetItemParent;
                        }

                        // A target without multiroom support aborts the grouping, redraws the list
                        // and shows a short toast on the main thread.
                        if (!_targetItem.getDeviceRowEntry().getMultiroomSupported()) {
                            Timber.e("_targetItem (" + _targetItem.getDeviceRowEntry().getName() + ") doesn't support multiroom");

                            // Force sync with current device list
                            notifyDataSetChanged();

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // running on the UI thread
                                    Toast.makeText(_context, _context.getResources().getString(R.string.info_nomultiroomsupport), Toast.LENGTH_SHORT).show();
                                }
                            });

                            groupingChanged = false;
                        } else {
                            final DeviceRowEntry deviceRowEntry = _startEntry.getDeviceRowEntry();
                            // Dropping onto the group the device already belongs to changes
                            // nothing.
                            if (_startEntry.getParent().getDeviceRowEntry().getUUID() == _targetItem.getDeviceRowEntry().getUUID()) {
                                groupingChanged = false;
                            } else {
                                // A device that already has a parent is ungrouped instead of being
                                // moved, even when dropped on another group; the group listener is
                                // told before Discovery is called.
                                if (_startEntry.hasParent()) {
                                    Timber.d("ACTION_DRAG_ENDED g - ungroup");
                                    if (_deviceGroupListener != null) {
                                        _deviceGroupListener.onDeviceUngroup(_startEntry);
                                    }
                                    // remove
                                    Discovery.instance().ungroup(_startEntry.getDeviceRowEntry());
                                } else {
                                    Timber.d("ACTION_DRAG_ENDED g - group with: " + _targetItem.getDeviceRowEntry().getName());
                                    if (_deviceGroupListener != null) {
                                        _deviceGroupListener.onDeviceGroup(_startEntry, _targetItem);
                                    }
                                    // add
                                    Discovery.instance().group(deviceRowEntry, _targetItem.getDeviceRowEntry());
                                }
                                groupingChanged = true;
                            }
                        }
                    }
                    Timber.d("ACTION_DRAG_ENDED - groupingChanged: " + groupingChanged);

                    // When grouping did change, the list is not redrawn here.
                    if (!groupingChanged) {
                        // grouping unchanged, refresh the UI
                        notifyDataSetChanged();
                    }

                    // Every row hears the end of the drag; only the first one acts on it.
                    _startEntry = null;
                    Timber.d("ACTION_DRAG_ENDED - returning");
                    return true; // event processed
                }
                default:
                    break;
            }

            // Drag location updates and unknown actions are not handled.
            return false; // event not processed
        }
    }

    /**
     * Uses the default drag shadow drawing and size of the row view it wraps.
     */
    class DeviceDragShadowBuilder extends View.DragShadowBuilder {
        public DeviceDragShadowBuilder(View v) {
            super(v);
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            super.onDrawShadow(canvas);
        }

        @Override
        public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
            super.onProvideShadowMetrics(shadowSize, shadowTouchPoint);

            shadowTouchPoint.set(shadowTouchPoint.x, shadowTouchPoint.y);
        }
    }

    /**
     * Unregistered when a volume drag starts and registered again one second after the final
     * volume is sent.
     */
    interface RegisterReceiverCallback{
        void registerReceivers();
        void unregisterReceivers();
    }

    /**
     * Notified from drag end just before Discovery groups or ungroups a device; may be left unset,
     * in which case no call is made.
     */
    interface OnDeviceGroupListener {
        void onDeviceGroup(DeviceManager sender, DeviceManager target);

        void onDeviceUngroup(DeviceManager sender);

    }
}
