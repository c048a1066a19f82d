package com.valnovia.streamsdkdemo.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.valnovia.streamsdkdemo.StreamControlApp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Tells whether the phone is on a local network (Wi-Fi or Ethernet), where the devices can be
 * found, and tells its subscribers on the main thread each time that changes.
 */
public class StreamControlWifiManager {

    public interface StreamControlWifiManagerCallback {
        void onWifiStateChanged(boolean connected);
    }

    private static StreamControlWifiManager _instance;

    private final Handler _mainHandler = new Handler(Looper.getMainLooper());
    private final List<StreamControlWifiManagerCallback> _callbacks = new CopyOnWriteArrayList<>();
    /**
     * The local networks that are up; touched on the main thread only.
     */
    private final Set<Network> _networks = new HashSet<>();
    private volatile boolean _connected;

    /**
     * Created on first use with the application context, once for the whole app.
     */
    public static synchronized StreamControlWifiManager instance() {
        if (_instance == null) {
            _instance = new StreamControlWifiManager(StreamControlApp.getAppContext());
        }
        return _instance;
    }

    private StreamControlWifiManager(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The state at start comes from the active network; the callback keeps it up to date.
        Network active = connectivityManager.getActiveNetwork();
        // At start, an active network is counted only when its capabilities are known; isLocal
        // alone would also accept one without them.
        if (active != null && connectivityManager.getNetworkCapabilities(active) != null
                && isLocal(connectivityManager, active)) {
            // A network counted here and reported again through onAvailable stays in the set once,
            // so a single onLost clears it.
            _networks.add(active);
            _connected = true;
        }
        Timber.d("wifi connected at start: %s", _connected);

        // Devices are reached on the local network, which need not reach the internet.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // The callback is delivered on the main handler, so onMainThread below runs its work at
        // once.
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // A network without Wi-Fi or Ethernet transport is ignored; a later onLost for it
                // removes nothing.
                if (!isLocal(connectivityManager, network)) {
                    return;
                }
                onMainThread(() -> {
                    _networks.add(network);
                    updateState();
                });
            }

            @Override
            public void onLost(Network network) {
                onMainThread(() -> {
                    _networks.remove(network);
                    updateState();
                });
            }
        }, _mainHandler);
    }

    public boolean isConnected() {
        return _connected;
    }

    public void subscribeCallback(StreamControlWifiManagerCallback callback) {
        // No duplicate check: a callback subscribed twice hears every change twice.
        _callbacks.add(callback);
    }

    public void unsubscribeCallback(StreamControlWifiManagerCallback callback) {
        _callbacks.remove(callback);
    }

    /**
     * A network whose capabilities are not known (any more) is taken as the request matched it.
     */
    private static boolean isLocal(ConnectivityManager connectivityManager, Network network) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities == null || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            _mainHandler.post(runnable);
        }
    }

    /**
     * Subscribers hear only real changes, not every network callback.
     */
    private void updateState() {
        boolean connected = !_networks.isEmpty();
        // With two networks up, losing one leaves the set non-empty, so nobody is told.
        if (connected == _connected) {
            return;
        }
        _connected = connected;
        Timber.i("wifi connected: %s", connected);
        for (StreamControlWifiManagerCallback callback : _callbacks) {
            callback.onWifiStateChanged(connected);
        }
    }
}
