/*
 * Wraps one device's browser manager and acts as its observer, so every event the device reports
 * lands in the overrides at the bottom. Ping, connect and disconnect are queued on a private
 * single-thread executor, so they run in the order they were asked for. Their outcome goes to the
 * one connection callback. Device events update volatile cached fields, then go out as a local
 * broadcast and to the utils or player callback lists, in that order. connect() replays the
 * manager's current values through those same handlers, and getParent/getChildList read grouping
 * from the shared DeviceContainer.
 */
package com.valnovia.streamsdkdemo.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ConnectionState;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.Language;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.StandbyMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.remotebrowser.ViewType;
import com.valnovia.remotebrowser.VolumeStatus;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.DeviceRowEntry;
import com.valnovia.streamsdkdemo.data.TrackControls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * One discovered device: it owns the device's browser manager and is its observer. It keeps the
 * link to the device (ping, connect, disconnect, one at a time on the device's own thread), caches
 * what the device reports for the screens, and sends the local broadcasts that they listen for,
 * each with the device's uuid as "deviceUuid".
 */
public class DeviceManager implements StreamControlRemoteBrowserManager.StreamControlObserver {

    /**
     * Every method here is called on this device's link thread from an executor task, never on the
     * main thread; keepAlive never calls any of them.
     */
    public interface DeviceManagerConnectionCallback {
        void onConnectionAvailable();
        void onConnectionNotAvailable();
        void onConnectSuccess();
        void onConnectFailed();
        void onDisconnectSuccess();
        void onDisconnectFailed();
    }

    /**
     * Called on the thread that delivers the device event, except onAlert, which is posted to the
     * main thread. onShutdown fires only when the standby state becomes offline.
     */
    public interface DeviceManagerUtilsCallback {
        void onMessage(DeviceManager sender, Message message);
        void onAlert(DeviceManager sender, Alert alert);
        void onContextMenu(DeviceManager sender, ContextMenu contextMenu);
        void onClientDisconnected();
        void onShutdown();
        void onContextMenuViewChanged();
    }

    /**
     * Each method is called after the matching local broadcast has been sent, on the same thread.
     * During connect() that thread is the link thread.
     */
    public interface DeviceManagerPlayerCallback {
        void onPlayStatusChanged(PlayStatus playStatus);
        void onPlayTimeChanged(int playTime);
        void onVolumeChanged(int currentVolume);
        void onMuteChanged(boolean mute);
        void onRepeatChanged(RepeatMode repeatMode);
        void onShuffleChanged(RandomMode randomMode);
    }

    /**
     * Failed pings in a row after which the device counts as dead.
     */
    private static final int MAX_FAILED_PINGS = 3;
    /**
     * How long a connect request may take until the browser reports the connection.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * connect() checks the state every 50 ms, so it sleeps at most 5000 / 50 = 100 times before
     * giving up. The budget counts sleeps, not wall time, so slow state reads stretch the real
     * wait.
     */
    private static final int CONNECT_POLL_MS = 50;

    /**
     * Supplies the uuid, name, IP address, port and group source uuid used throughout.
     */
    private final DeviceRowEntry _deviceRowEntry;
    /**
     * Created in the constructor with this object as observer, so its events reach the overrides
     * below.
     */
    private final StreamControlRemoteBrowserManager _manager;
    /**
     * Runs ping, connect and disconnect of this device one after the other, off the caller's
     * thread.
     */
    private final ExecutorService _linkExecutor;

    /**
     * Volatile because it is set from any thread and read on the link thread. Each task copies it
     * into a local first, so a null set between the check and the call cannot reach the call.
     */
    private volatile DeviceManagerConnectionCallback _connectionCallback;
    /**
     * Copy-on-write lists let listeners add or remove themselves while an event is being
     * dispatched, and let screens register while events arrive on another thread. The add methods
     * skip duplicates, so each listener is called once per event.
     */
    private final List<DeviceManagerUtilsCallback> _utilsCallbacks = new CopyOnWriteArrayList<>();
    private final List<DeviceManagerPlayerCallback> _playerCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Set to true only at the end of a successful connect(). Cleared by disconnect() and
     * onClientDisconnected, and keepAlive reconnects when it is false.
     */
    private volatile boolean _connected;
    private volatile boolean _alive;
    /**
     * Written by ping() and zeroed by reset(). For example, three unanswered pings give 3 and
     * isDead() turns true, and one answer sets it back to 0.
     */
    private volatile int _failedPings;

    /**
     * Cached device state; -1 volume and null states mean "not reported yet".
     */
    private volatile int _currentVolume = -1;
    /**
     * Range and step used until the first volume status arrives.
     */
    private volatile int _minVolume = 0;
    private volatile int _maxVolume = 100;
    private volatile int _volumeStep = 1;
    /**
     * -1 until connect() or the device reports a limit.
     */
    private volatile double _volumeLimit = -1;
    private volatile boolean _mute;
    private volatile StandbyState _standbyState;
    private volatile StandbyMode _standbyMode;
    private volatile PlayState _playState;
    private volatile String _playContainerPath;
    private volatile String _playItemPath;
    /**
     * Only stored here for the screens; nothing in this class reads it.
     */
    private volatile boolean _newPlaybackSelected;
    private boolean _isSpeakerSystem;

    /**
     * Each device gets its own link thread, named after its uuid. The thread is a daemon, so it
     * does not keep the process alive.
     */
    public DeviceManager(DeviceRowEntry deviceRowEntry) {
        _deviceRowEntry = deviceRowEntry;
        // A single worker runs tasks in submission order. For example, connectAsync() followed by
        // disconnect() disconnects only after the connect attempt has finished.
        _linkExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "device-" + deviceRowEntry.getUUID());
            thread.setDaemon(true);
            return thread;
        });
        _manager = new StreamControlRemoteBrowserManager();
        _manager.setObserver(this);
    }

    public DeviceRowEntry getDeviceRowEntry() {
        return _deviceRowEntry;
    }

    /**
     * Delegates to the manager on every call, so link code always uses the manager's current
     * browser.
     */
    public RemoteBrowser browser() {
        return _manager.browser();
    }

    public StreamControlRemoteBrowserManager streamControlRemoteBrowserManager() {
        return _manager;
    }

    @Override
    public String toString() {
        // Used as the device label in every log line of this class.
        return _deviceRowEntry.getName() + " (" + _deviceRowEntry.getUUID() + ")";
    }

    //------------------------------------------------------------------------------
    // Link to the device
    //------------------------------------------------------------------------------

    /**
     * Single slot: the last caller gets the results of pings, connects and disconnects.
     */
    public void setConnectionCallback(DeviceManagerConnectionCallback callback) {
        _connectionCallback = callback;
    }

    /**
     * Pings the device; the answer comes as onConnectionAvailable or onConnectionNotAvailable.
     */
    public void isAvailableForConnect() {
        // The callback is read after the ping, so a callback set while the ping was running still
        // gets this answer.
        _linkExecutor.execute(() -> {
            boolean available = ping();
            DeviceManagerConnectionCallback callback = _connectionCallback;
            if (callback == null) {
                return;
            }
            if (available) {
                callback.onConnectionAvailable();
            } else {
                callback.onConnectionNotAvailable();
            }
        });
    }

    /**
     * Connects to the device; the result comes as onConnectSuccess or onConnectFailed.
     */
    public void connectAsync() {
        // If the link is already up, connect() returns true at once and onConnectSuccess is
        // reported again without a new request.
        _linkExecutor.execute(() -> {
            boolean connected = connect();
            DeviceManagerConnectionCallback callback = _connectionCallback;
            if (callback == null) {
                return;
            }
            if (connected) {
                callback.onConnectSuccess();
            } else {
                callback.onConnectFailed();
            }
        });
    }

    /**
     * Pings the device and, when it answers while its link is down, connects again. Nothing is
     * reported to the connection callback.
     */
    void keepAlive() {
        _linkExecutor.execute(() -> {
            // The ping also updates _alive and the failed-ping count. The connect result is
            // ignored, and a failure leaves _connected false, so the next keepAlive tries again.
            if (ping() && !_connected) {
                connect();
            }
        });
    }

    /**
     * Drops the link; the result comes as onDisconnectSuccess or onDisconnectFailed. A device that
     * is not connected is left alone.
     */
    void disconnect() {
        _linkExecutor.execute(() -> {
            // Checked inside the task, so it sees the state left by any connect queued before it.
            if (!_connected) {
                return;
            }
            boolean disconnected = browser().disconnect(false, false);
            // Cleared even when the browser reports failure, so the next connect or keepAlive
            // starts a fresh connection.
            _connected = false;
            Timber.d("disconnect %s: %s", this, disconnected);
            DeviceManagerConnectionCallback callback = _connectionCallback;
            if (callback == null) {
                return;
            }
            if (disconnected) {
                callback.onDisconnectSuccess();
            } else {
                callback.onDisconnectFailed();
            }
        });
    }

    /**
     * Runs on the link thread.
     */
    private boolean ping() {
        boolean alive = browser().ping(_deviceRowEntry.getIpAddress(), _deviceRowEntry.getPort());
        _alive = alive;
        // Consecutive failures are counted: false, false gives 2, and a true in between resets the
        // count to 0.
        _failedPings = alive ? 0 : _failedPings + 1;
        Timber.d("ping %s: %s", this, alive);
        return alive;
    }

    /**
     * Runs on the link thread. The browser takes the request at once and reports the connection
     * through its connection state. Once connected, the device's current state is read so that
     * the screens show it before the device reports a change.
     */
    private boolean connect() {
        // Avoids a second connect request while the link is up.
        if (_connected) {
            return true;
        }
        RemoteBrowser browser = browser();
        // A false return means the browser refused the request outright; its last error is logged
        // and _connected stays false.
        if (!browser.connect(_deviceRowEntry.getIpAddress(), _deviceRowEntry.getPort())) {
            Timber.w("connect %s refused: %s", this, browser.getLastError());
            return false;
        }
        try {
            // Trace: the state is checked with waited = 0, 50, … 4950, with a sleep after each
            // check. When waited reaches 5000 and the state is still not connected, the method
            // returns false.
            for (int waited = 0; browser.getConnectionState() != ConnectionState.eStateConnected; waited += CONNECT_POLL_MS) {
                if (waited >= CONNECT_TIMEOUT_MS) {
                    Timber.w("connect %s timed out", this);
                    return false;
                }
                Thread.sleep(CONNECT_POLL_MS);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait and counts as a failed connect, so _connected stays
            // false.
            return false;
        }
        // Set only once the browser reports the connected state, never on the request alone.
        _connected = true;
        Timber.i("connected %s", this);

        // The manager's current values go through this class's own handlers, so the cache fills
        // and the broadcasts and callbacks fire as if the device had reported them. These calls
        // run on the link thread, and an offline standby state here also triggers onShutdown.
        onVolumeStatusChanged(_manager.getVolume());
        onVolumeLimitChanged(_manager.getVolumeLimit());
        onMuteChanged(_manager.getMute());
        onStandbyModeChanged(_manager.getStandbyMode());
        onStandbyStateChanged(_manager.getStandbyState());
        _manager.refreshPlayData();
        return true;
    }

    public boolean isConnected() {
        return _connected;
    }

    /**
     * @return true when the device reports that it is on (not in standby)
     */
    public boolean isOnline() {
        // False while no standby state has been reported (null), and in every state other than
        // online.
        return _standbyState == StandbyState.eStandbyStateOnline;
    }

    /**
     * @return true when the last ping was answered
     */
    public boolean isAlive() {
        return _alive;
    }

    /**
     * @return true when several pings in a row went unanswered
     */
    public boolean isDead() {
        // With MAX_FAILED_PINGS at 3, two misses in a row are still not dead and the third miss
        // is.
        return _failedPings >= MAX_FAILED_PINGS;
    }

    /**
     * Forgets the failed pings and the volume; a hard reset also drops the link, which the next
     * ping brings back.
     */
    public void reset(boolean hard) {
        // Resetting the volume to -1 marks it as not reported until the next volume status. _alive
        // and the other cached state are kept.
        Timber.d("reset %s, hard: %s", this, hard);
        _failedPings = 0;
        _currentVolume = -1;
        if (hard) {
            // Only queues the disconnect on the link thread; it has not happened when reset
            // returns.
            disconnect();
        }
    }

    //------------------------------------------------------------------------------
    // Callbacks
    //------------------------------------------------------------------------------

    public void addManagerUtilsCallback(DeviceManagerUtilsCallback callback) {
        // The contains check keeps a listener from being added twice, which would double every
        // event it receives.
        if (!_utilsCallbacks.contains(callback)) {
            _utilsCallbacks.add(callback);
        }
    }

    public void removeManagerUtilsCallback(DeviceManagerUtilsCallback callback) {
        _utilsCallbacks.remove(callback);
    }

    public void addManagerPlayerCallback(DeviceManagerPlayerCallback callback) {
        if (!_playerCallbacks.contains(callback)) {
            _playerCallbacks.add(callback);
        }
    }

    public void removeManagerPlayerCallback(DeviceManagerPlayerCallback callback) {
        _playerCallbacks.remove(callback);
    }

    //------------------------------------------------------------------------------
    // Cached state
    //------------------------------------------------------------------------------

    public int getCurrentVolume() {
        return _currentVolume;
    }

    public int getMinVolume() {
        return _minVolume;
    }

    public int getMaxVolume() {
        return _maxVolume;
    }

    /**
     * Never 0: the screens divide by it.
     */
    public int getVolumeStep() {
        return _volumeStep;
    }

    public double getVolumeLimit() {
        return _volumeLimit;
    }

    public boolean getMute() {
        return _mute;
    }

    public StandbyState getStandbyState() {
        return _standbyState;
    }

    public StandbyMode getStandbyMode() {
        return _standbyMode;
    }

    public PlayState getPlayState() {
        return _playState;
    }

    public String getPlayContainerPath() {
        return _playContainerPath;
    }

    public String getPlayItemPath() {
        return _playItemPath;
    }

    public boolean isNewPlaybackSelected() {
        return _newPlaybackSelected;
    }

    public void setNewPlaybackSelected(boolean newPlaybackSelected) {
        _newPlaybackSelected = newPlaybackSelected;
    }

    public boolean isSpeakerSystem() {
        return _isSpeakerSystem;
    }

    //------------------------------------------------------------------------------
    // Multiroom group
    //------------------------------------------------------------------------------

    /**
     * @return the container's device of this device's group source, or this device itself when
     * it is not grouped under another device that is known
     */
    public DeviceManager getParent() {
        // A device whose source uuid is its own, or is null, counts as ungrouped. For example,
        // source "B" on device "A" returns B's manager if the container knows B, and this device
        // otherwise.
        String sourceUUID = _deviceRowEntry.getSourceUUID();
        if (sourceUUID != null && !sourceUUID.equals(_deviceRowEntry.getUUID())) {
            DeviceManager parent = DeviceContainer.instance().get(sourceUUID);
            if (parent != null) {
                return parent;
            }
        }
        return this;
    }

    public boolean hasParent() {
        // Compares by identity: getParent returns this exact object when there is no known parent.
        return getParent() != this;
    }

    public String getParentUUID() {
        // Gives this device's own uuid when it has no known parent.
        return getParent().getDeviceRowEntry().getUUID();
    }

    /**
     * @return the receivers grouped under this device, by name
     */
    public List<DeviceManager> getChildList() {
        // The container's grouped list puts the group head first. For a group [A, B, C] this
        // returns [B, C] when called on A, and nothing from that group when called on B. Every
        // group headed by this device is added, and the subList is copied by addAll.
        List<DeviceManager> children = new ArrayList<>();
        for (List<DeviceManager> group : DeviceContainer.instance().toSortedGroupedList()) {
            if (group.get(0) == this) {
                children.addAll(group.subList(1, group.size()));
            }
        }
        return children;
    }

    public boolean hasChild() {
        // Rebuilds the whole grouped list on each call.
        return !getChildList().isEmpty();
    }

    //------------------------------------------------------------------------------
    // Commands
    //------------------------------------------------------------------------------

    public void toggleStandbyState() {
        // Any state other than online, including null when nothing has been reported, requests
        // online; only online requests network standby. The cached state changes only when the
        // device reports back through onStandbyStateChanged.
        _manager.setStandbyState(_standbyState == StandbyState.eStandbyStateOnline
                ? StandbyState.eStandbyStateNetworkStandby : StandbyState.eStandbyStateOnline);
    }

    public void movePlaylistItems(int from, int to) {
        // Positions are passed to the manager unchanged.
        _manager.movePlaylistItems(from, to);
    }

    public void deletePlaylistItem(int position) {
        _manager.removePlaylistItem(position);
    }

    //------------------------------------------------------------------------------
    // Device events (on the thread that delivers them)
    //------------------------------------------------------------------------------

    private void sendBroadcast(String action, Bundle extras) {
        // Writes into the caller's bundle and overwrites any "deviceUuid" already there. Receivers
        // use it to tell devices apart.
        extras.putString("deviceUuid", _deviceRowEntry.getUUID());
        Intent intent = new Intent(action);
        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).sendBroadcast(intent);
    }

    @Override
    public void onMessage() {
        // The manager fills a fresh Message for each event, so listeners never share one object
        // across events.
        Message message = new Message();
        _manager.getMessage(message);
        for (DeviceManagerUtilsCallback callback : _utilsCallbacks) {
            callback.onMessage(this, message);
        }
    }

    @Override
    public void onAlert() {
        // The alert is read on the delivering thread. Listeners are iterated when the post runs,
        // so a listener added in between also receives it.
        Alert alert = new Alert();
        _manager.getAlert(alert);
        // The alert screen (MessageFragment) builds its dialog right in onAlert, so alerts are handed
        // on on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DeviceManagerUtilsCallback callback : _utilsCallbacks) {
                callback.onAlert(this, alert);
            }
        });
    }

    @Override
    public void onContextMenu() {
        // Filled the same way as messages: a fresh object for each event.
        ContextMenu contextMenu = new ContextMenu();
        _manager.getContextMenu(contextMenu);
        for (DeviceManagerUtilsCallback callback : _utilsCallbacks) {
            callback.onContextMenu(this, contextMenu);
        }
    }

    @Override
    public void onContextMenuViewChanged() {
        for (DeviceManagerUtilsCallback callback : _utilsCallbacks) {
            callback.onContextMenuViewChanged();
        }
    }

    @Override
    public void onClientDisconnected() {
        Timber.i("client disconnected %s", this);
        // Clearing the flag lets the next keepAlive reconnect once the device answers a ping
        // again.
        _connected = false;
        for (DeviceManagerUtilsCallback callback : _utilsCallbacks) {
            callback.onClientDisconnected();
        }
    }

    @Override
    public void onPlayStatusChanged(PlayStatus status) {
        // The status is only valid during this call, so everything is read here.
        _playState = status.get_playState();
        _playContainerPath = status.get_playContainerPath();
        _playItemPath = status.get_playPath();

        Bundle extras = new Bundle();
        // Enum values are sent as their numeric values, which receivers must map back to the
        // enums.
        extras.putInt("sType", status.get_sType().swigValue());
        extras.putInt("iType", status.get_iType().swigValue());
        extras.putInt("mimeType", status.get_mimeType().swigValue());
        extras.putInt("playState", status.get_playState().swigValue());
        extras.putInt("random", status.get_random().swigValue());
        extras.putInt("repeat", status.get_repeat().swigValue());
        extras.putInt("source", status.get_source().swigValue());
        // Wrapped so the available controls fit into the bundle as a Serializable.
        extras.putSerializable("availableControls", new TrackControls(status.get_availableControls()));
        extras.putString("metaAlbum", status.get_metaAlbum());
        extras.putString("metaAlbumartUri", status.get_metaAlbumartUrl());
        // The play widget reads the album art under this key from the saved status.
        extras.putString("metaAlbumartUrl", status.get_metaAlbumartUrl());
        extras.putString("metaArtist", status.get_metaArtist());
        extras.putString("metaType", status.get_metaType());
        extras.putString("title", status.get_title());
        extras.putString("metaTitle", status.get_metaTitle());
        extras.putString("codec", status.get_codec());
        extras.putString("contextPath", status.get_contextPath());
        extras.putString("description", status.get_longDescription());
        extras.putString("performers", status.get_performers());
        extras.putString("releaseDate", status.get_releaseDate());
        extras.putString("playContainerPath", status.get_playContainerPath());
        extras.putString("playPath", status.get_playPath());
        extras.putString("uri", status.get_uri());
        extras.putBoolean("liveStream", status.get_liveStream());
        extras.putInt("bitrate", status.get_bitrate());
        extras.putInt("bps", status.get_bps());
        extras.putInt("samplerate", status.get_samplerate());
        extras.putInt("channels", status.get_channels());
        extras.putInt("playTime", status.get_playTime());
        extras.putInt("trackTime", status.get_trackTime());
        // The player restores its volume bar from a saved status.
        putVolume(extras);
        sendBroadcast("play_status_changed", extras);

        for (DeviceManagerPlayerCallback callback : _playerCallbacks) {
            callback.onPlayStatusChanged(status);
        }
    }

    @Override
    public void onPlayTimeChanged(int seconds) {
        Bundle extras = new Bundle();
        extras.putInt("playTime", seconds);
        sendBroadcast("play_time_changed", extras);

        for (DeviceManagerPlayerCallback callback : _playerCallbacks) {
            callback.onPlayTimeChanged(seconds);
        }
    }

    @Override
    public void onVolumeStatusChanged(VolumeStatus volumeStatus) {
        _currentVolume = volumeStatus.get_currentVolume();
        _minVolume = volumeStatus.get_minVolume();
        _maxVolume = volumeStatus.get_maxVolume();
        // A step of 0 or below is stored as 1; for example 0 → 1, -5 → 1, 5 → 5.
        _volumeStep = volumeStatus.get_volumeStep() > 0 ? volumeStatus.get_volumeStep() : 1;

        Bundle extras = new Bundle();
        putVolume(extras);
        sendBroadcast("volumeStatus_changed", extras);

        for (DeviceManagerPlayerCallback callback : _playerCallbacks) {
            // Listeners get only the current volume; the range and step come from the getters.
            callback.onVolumeChanged(_currentVolume);
        }
    }

    /**
     * Both the play-status and the volume broadcast carry these four keys.
     */
    private void putVolume(Bundle extras) {
        extras.putInt("currentVolume", _currentVolume);
        extras.putInt("minVolume", _minVolume);
        extras.putInt("maxVolume", _maxVolume);
        extras.putInt("volumeStep", _volumeStep);
    }

    @Override
    public void onVolumeLimitChanged(double volumeLimit) {
        // Only cached: no broadcast and no callback. Screens read it through getVolumeLimit.
        _volumeLimit = volumeLimit;
    }

    @Override
    public void onMuteChanged(boolean mute) {
        _mute = mute;

        Bundle extras = new Bundle();
        extras.putBoolean("mute", mute);
        sendBroadcast("mute_changed", extras);

        for (DeviceManagerPlayerCallback callback : _playerCallbacks) {
            callback.onMuteChanged(mute);
        }
    }

    @Override
    public void onRepeatChanged(RepeatMode repeat) {
        Bundle extras = new Bundle();
        extras.putInt("repeat", repeat.swigValue());
        sendBroadcast("repeat_changed", extras);

        for (DeviceManagerPlayerCallback callback : _playerCallbacks) {
            callback.onRepeatChanged(repeat);
        }
    }

    @Override
    public void onShuffleChanged(RandomMode shuffle) {
        Bundle extras = new Bundle();
        // The key here is "shuffle", while the play-status broadcast carries the same setting
        // under "random".
        extras.putInt("shuffle", shuffle.swigValue());
        sendBroadcast("shuffle_changed", extras);

        for (DeviceManagerPlayerCallback callback : _playerCallbacks) {
            callback.onShuffleChanged(shuffle);
        }
    }

    @Override
    public void onStandbyStateChanged(StandbyState state) {
        _standbyState = state;

        Bundle extras = new Bundle();
        extras.putInt("standbyState", state.swigValue());
        sendBroadcast("standbyState_changed", extras);

        // A device that goes off is shut down for the screens that show it.
        if (state == StandbyState.eStandbyStateOffline) {
            for (DeviceManagerUtilsCallback callback : _utilsCallbacks) {
                callback.onShutdown();
            }
        }
    }

    @Override
    public void onStandbyModeChanged(StandbyMode mode) {
        // Standby mode is broadcast only; no callback list hears it.
        _standbyMode = mode;

        Bundle extras = new Bundle();
        extras.putInt("standbyMode", mode.swigValue());
        sendBroadcast("standbyMode_changed", extras);
    }

    @Override
    public void onLanguageChanged(Language language) {
        Bundle extras = new Bundle();
        extras.putInt("language", language.swigValue());
        sendBroadcast("language_changed", extras);
    }

    @Override
    public void onContainerContentChanged(String containerPath) {
        Bundle extras = new Bundle();
        extras.putString("containerContentPath", containerPath);
        sendBroadcast("container_content_changed", extras);
    }

    /**
     * Brings up the named app on this phone, e.g. "app://spotify".
     */
    @Override
    public void onOpenApp(String appName) {
        Context context = StreamControlApp.getAppContext();
        Intent intent = null;
        // Only this one name maps to a package. Any other name, or an app that is not installed
        // (null launch intent), is logged and ignored.
        if ("app://spotify".equals(appName)) {
            intent = context.getPackageManager().getLaunchIntentForPackage("com.spotify.music");
        }
        if (intent == null) {
            Timber.w("onOpenApp: no app for %s", appName);
            return;
        }
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a link that the device sends, in the app that views it.
     */
    @Override
    public void openLinkOnController(String link, boolean isWebsite) {
        // The system picks the viewing app by the URI's scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StreamControlApp.getAppContext().startActivity(intent);
    }

    @Override
    public void onViewTypeChanged(ViewType type) {
        // The view type is only logged; no state changes and no listener is told.
        Timber.d("onViewTypeChanged %s: %s", this, type);
    }

    @Override
    public void onRemoteViewChanged() {
        Timber.d("onRemoteViewChanged %s", this);
        // The broadcast carries no extras beyond the device uuid.
        sendBroadcast("remote_view_changed", new Bundle());
    }

    @Override
    public void onTransition() {
        // Transition, timeout, error and item-count events below are only logged.
        Timber.d("onTransition %s", this);
    }

    @Override
    public void onTimeout() {
        Timber.d("onTimeout %s", this);
    }

    @Override
    public void onError() {
        Timber.d("onError %s", this);
    }

    @Override
    public void onNumItemsChanged(int numItems) {
        Timber.d("onNumItemsChanged %s: %d", this, numItems);
    }
}
