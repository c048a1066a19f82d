/*
 * Reconnects to the last remembered device when the observed lifecycle resumes.
 * saveLastConnectedDevice stores the device's fields in private SharedPreferences, and each
 * non-skipped resume reads them back. After an optional delay on the io scheduler,
 * startAutoconnect sets the state to disconnected and calls connectToLastDevice. That method looks
 * the device up in DeviceContainer, then reports standby, waits, or starts an async connect with
 * this object as the callback. The connection callbacks move _state between idle, connecting and
 * disconnected and act only while resumed. The object must observe a lifecycle so onCreate sets
 * _lifecycle before any callback reads it.
 */
package com.valnovia.streamsdkdemo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.valnovia.streamsdkdemo.data.DeviceRowEntry;
import com.valnovia.streamsdkdemo.discovery.Discovery;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DeviceAutoConnect implements LifecycleObserver, DeviceManager.DeviceManagerConnectionCallback {

    /** STATES: */
    private static final int STATE_IDLE = 0;
    /**
     * IDLE blocks connectToLastDevice, CONNECTING marks a pending connectAsync, and DISCONNECTED
     * is the only state from which a connect starts.
     */
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_DISCONNECTED = 2;

    /** Shared preference name and keys: */
    private static final String PREFS_NAME = "DeviceAutoConnect";
    /**
     * loadLastConnectedDevice treats a missing ip or a port of 0 as no remembered device.
     */
    private static final String PREF_IP = "ip";
    private static final String PREF_PORT = "port";
    private static final String PREF_UUID = "uuid";
    private static final String PREF_SOURCE_UUID = "sourceUuid";
    private static final String PREF_NAME = "name";
    private static final String PREF_HOST_NAME = "hostName";
    private static final String PREF_MULTIROOM = "multiroom";
    private static final String PREF_VOLUME_CONTROL = "volume_control";

    /** Current auto connect state: */
    private int _state = STATE_IDLE;
    private Discovery _discovery;
    /**
     * Reloaded from preferences on every resume that is not skipped.
     */
    DeviceRowEntry _lastDevice;
    /**
     * Holds the delay-then-connect chain; disposed on pause and by cancelAutoconnect.
     */
    private Disposable _autoconnectDisposable;
    private DeviceAutoConnectListener _listener;
    private Context _context;
    private Lifecycle _lifecycle;
    /** Set by setNextConnectDelay(): */
    private int _nextConnectDelay;
    /** Set by skipNextResume() */
    private boolean _skipNextResume;
    /**
     * Manager looked up for the last device; handed to the listener on success or standby.
     */
    private DeviceManager _connectingDeviceManager;

    public interface DeviceAutoConnectListener {
        /**
         * When connected to the previously connected device
         */
        void onLastDeviceConnected(DeviceManager deviceManager);

        /**
         * When connecting to the previously connected device
         */
        void onLastDeviceConnecting();

        /**
         * When the previously connected device is in standby
         */
        void onLastDeviceStandby(DeviceManager deviceManager);
    }

    public DeviceAutoConnect(Context context, DeviceAutoConnectListener listener) {
        this._context = context;
        this._listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner lifecycleOwner) {
        Timber.d("ON_CREATE");
        // Kept so the connection callbacks can check whether the owner is still resumed.
        _discovery = Discovery.instance();
        _lifecycle = lifecycleOwner.getLifecycle();
    }

    /**
     * Try to reconnect to the last connected device after the configured delay.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        Timber.d("ON_RESUME");
        // The flag is consumed by a single resume.
        if (_skipNextResume) {
            Timber.d("Skipping ON_RESUME");
            _skipNextResume = false;
            return;
        }
        _lastDevice = loadLastConnectedDevice();
        // No device to reconnect to - nothing to do
        if (_lastDevice == null) return;

        // The timer runs on the io scheduler and andThen starts the connect after it fires, so the
        // lookup runs off the main thread. The delay resets to 0, so setNextConnectDelay(3) delays
        // only this resume by 3 s.
        _autoconnectDisposable = Completable.timer(_nextConnectDelay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .andThen(startAutoconnect(_lastDevice))
                .subscribe();
        _nextConnectDelay = 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("ON_PAUSE");
        // Disposing before the timer fires means connectToLastDevice is never reached for this
        // resume.
        if (_autoconnectDisposable != null) {
            _autoconnectDisposable.dispose();
        }
    }

    private Completable startAutoconnect(DeviceRowEntry entry) {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                Timber.d("startAutoconnect disposed");
                return;
            }
            // Forcing DISCONNECTED lets connectToLastDevice pass its state guard even if an
            // earlier attempt left IDLE or CONNECTING.
            _state = STATE_DISCONNECTED;
            connectToLastDevice();
        });
    }

    @Override
    public void onConnectionAvailable() {

    }

    @Override
    public void onConnectionNotAvailable() {}

    @Override
    public void onConnectSuccess() {
        Timber.d("onConnectSuccess");
        // Success is reported only while resumed and only for an attempt this object started.
        // Returning to IDLE makes later connectToLastDevice calls do nothing.
        if (!_lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED) ||
                _state != STATE_CONNECTING) return;
        _listener.onLastDeviceConnected(_connectingDeviceManager);
        _state = STATE_IDLE;
    }

    @Override
    public void onConnectFailed() {
        // No retry here; a later disconnect callback or resume can start one.
        _state = STATE_DISCONNECTED;
    }

    @Override
    public void onDisconnectSuccess() {
        Timber.d("onDisconnectSuccess");
        // Both disconnect outcomes retry right away while resumed.
        if (!_lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        _state = STATE_DISCONNECTED;
        connectToLastDevice();
    }

    @Override
    public void onDisconnectFailed() {
        Timber.d("onDisconnectFailed");
        if (!_lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        _state = STATE_DISCONNECTED;
        connectToLastDevice();
    }

    /**
     * Connect to the previously connected device
     */
    public synchronized void connectToLastDevice() {
        // No device to reconnect to - nothing to do
        if (_lastDevice == null) return;

        // Only reconnect from the disconnected state
        if (_state == STATE_IDLE || _state == STATE_CONNECTING) return;

        // Null when DeviceContainer does not know this UUID yet; the state stays DISCONNECTED so a
        // later callback can retry.
        _connectingDeviceManager = DeviceContainer.instance().get(_lastDevice.getUUID());
        if (_connectingDeviceManager == null) return;
        Timber.d("connectToLastDevice: device = " + _connectingDeviceManager.getDeviceRowEntry().getName() +
                ", standby = " + _connectingDeviceManager.getStandbyState());
        // Without a known standby state no decision is made yet.
        if (_connectingDeviceManager.getStandbyState() == null) return;

        // An offline device is forgotten, so later resumes stop trying it, and the listener is
        // told it is in standby.
        if (!_connectingDeviceManager.isOnline()) {
            Timber.d("connectToLastDevice: device is in standby");
            forgetLastDevice();
            _state = STATE_IDLE;
            _listener.onLastDeviceStandby(_connectingDeviceManager);

        } else if (_connectingDeviceManager.isDead() || !_connectingDeviceManager.isAlive()) {
            // The state stays DISCONNECTED, so a later disconnect callback can try again.
            return;

        } else {
            Timber.i("Connect to last device: %s", _lastDevice.getUUID());
            _listener.onLastDeviceConnecting();
            _state = STATE_CONNECTING;
            // The callback is registered before connectAsync, so its result reaches this object.
            _connectingDeviceManager.setConnectionCallback(this);
            _connectingDeviceManager.connectAsync();
        }
    }

    /**
     * Skips the auto connect on the next resume.
     */
    public void skipNextResume() {
        _skipNextResume = true;
    }

    /**
     * Delay in seconds before the auto connect on the next resume
     */
    public void setNextConnectDelay(int nextConnectDelay) {
        _nextConnectDelay = nextConnectDelay;
    }

    /**
     * IDLE makes a pending onConnectSuccess go unreported; disconnect callbacks can still restart
     * an attempt.
     */
    public void cancelAutoconnect() {
        if (_autoconnectDisposable != null) {
            _autoconnectDisposable.dispose();
        }
        _state = STATE_IDLE;
    }

    public void saveLastConnectedDevice(DeviceRowEntry lastDevice) {
        SharedPreferences prefs = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_IP, lastDevice.getIpAddress());
        editor.putInt(PREF_PORT, lastDevice.getPort());
        editor.putString(PREF_NAME, lastDevice.getName());
        editor.putString(PREF_HOST_NAME, lastDevice.getHostName());
        editor.putString(PREF_UUID, lastDevice.getUUID());
        editor.putString(PREF_SOURCE_UUID, lastDevice.getSourceUUID());
        editor.putBoolean(PREF_MULTIROOM, lastDevice.getMultiroomSupported());
        editor.putBoolean(PREF_VOLUME_CONTROL, lastDevice.getVolumeControlSupported());
        // apply writes asynchronously; an immediate loadLastConnectedDevice still sees the new
        // values through the same SharedPreferences instance.
        editor.apply();
    }

    private DeviceRowEntry loadLastConnectedDevice() {
        SharedPreferences prefs =  _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ip = prefs.getString(PREF_IP, null);
        int port = prefs.getInt(PREF_PORT, 0);

        // There is no such device remembered - nothing to do
        if (ip == null || port == 0) return null;

        String name = prefs.getString(PREF_NAME, null);
        String hostName = prefs.getString(PREF_HOST_NAME, null);
        String uuid = prefs.getString(PREF_UUID, null);
        String sourceUuid = prefs.getString(PREF_SOURCE_UUID, null);
        boolean multiroomSupported = prefs.getBoolean(PREF_MULTIROOM, false);

        // Volume control defaults to true when the key is missing, unlike multiroom, which
        // defaults to false.
        boolean volumeControlSupported = prefs.getBoolean(PREF_VOLUME_CONTROL, true);

        DeviceRowEntry lastDevice = new DeviceRowEntry(ip, port, name, hostName, uuid,
                volumeControlSupported);

        lastDevice.setSourceUUID(sourceUuid);
        lastDevice.setMultiroomSupported(multiroomSupported);

        return lastDevice;
    }

    private void forgetLastDevice() {
        // Forget last device so we will not get hooked to it again
        SharedPreferences prefs = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Storing null removes the ip key, so the next load returns null; the other keys stay
        // until the next save overwrites them.
        editor.putString(PREF_IP, null);
        editor.apply();
    }
}
