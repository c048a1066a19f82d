package com.valnovia.streamsdkdemo.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.DeviceRowEntry;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.StreamControlWifiManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Finds the devices on the local network by DNS-SD and keeps DeviceContainer in step with them.
 * Every found service is resolved (one at a time) for its address and TXT attributes; a refresh
 * resolves all of them again, so that changed attributes such as the group source are seen.
 * All the bookkeeping runs on one worker thread, in the order the calls and callbacks arrive.
 */
public class Discovery {

    private static final String SERVICE_TYPE = "_streamsdk._tcp";
    /**
     * How long the SDK's group calls wait for the devices to answer.
     */
    private static final int GROUP_TIMEOUT_MS = 5000;

    private static Discovery _instance;

    private final NsdManager _nsdManager;
    /**
     * One thread only, so the maps, queue and flags below need no locks; NSD callbacks are moved
     * onto it. It is a daemon, so it does not keep the process alive.
     */
    private final ExecutorService _worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "discovery");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Set by the public calls, so that isRunning answers at once.
     */
    private volatile boolean _running;

    // The fields below are used on the worker thread only.
    /**
     * The listener of the discovery in progress, null while none is.
     */
    private NsdManager.DiscoveryListener _discoveryListener;
    /**
     * The services found by the discovery in progress, by service name.
     */
    private final Map<String, NsdServiceInfo> _foundServices = new HashMap<>();
    /**
     * The device uuid of each service whose last resolve succeeded, by service name.
     */
    private final Map<String, String> _serviceUuids = new HashMap<>();
    /**
     * Services waiting to be resolved, at most one entry per service name.
     */
    private final ArrayDeque<NsdServiceInfo> _resolveQueue = new ArrayDeque<>();
    /**
     * True while a resolveService call has not answered yet.
     */
    private boolean _resolving;
    /**
     * Devices that no found service stood for at the last refresh.
     */
    private final Set<String> _unseenUuids = new HashSet<>();

    public static synchronized Discovery instance() {
        if (_instance == null) {
            _instance = new Discovery(StreamControlApp.getAppContext());
        }
        return _instance;
    }

    private Discovery(Context context) {
        _nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public boolean isRunning() {
        return _running;
    }

    /**
     * isRunning turns false at once; the listener is unregistered later, on the worker.
     */
    public synchronized void stopDiscovery() {
        _running = false;
        _worker.execute(this::stop);
    }

    /**
     * Starts discovery when it is not running; otherwise resolves every found device again.
     */
    public synchronized void refreshDiscovery() {
        // Without Wi-Fi nothing starts and nothing is refreshed; a discovery that is already
        // running keeps running.
        if (!StreamControlWifiManager.instance().isConnected()) {
            return;
        }
        if (_running) {
            _worker.execute(this::refresh);
        } else {
            _running = true;
            _worker.execute(this::start);
        }
    }

    public synchronized void restartDiscovery() {
        // Starts again only when Wi-Fi is connected; otherwise this only stops. The task reads
        // _running when it runs, not when it is queued.
        _running = StreamControlWifiManager.instance().isConnected();
        _worker.execute(() -> {
            stop();
            if (_running) {
                start();
            }
        });
    }

    /**
     * Puts receiver into the group of source. The new group shows once the devices report it.
     */
    public void group(DeviceRowEntry receiver, DeviceRowEntry source) {
        _worker.execute(() -> {
            // Grouping is tried only when both devices support multiroom; either way the list is
            // refreshed.
            if (receiver.getMultiroomSupported() && source.getMultiroomSupported()) {
                // Blocks the worker for up to GROUP_TIMEOUT_MS (5 s); found, lost and resolve
                // callbacks wait behind it.
                boolean grouped = DeviceContainer.instance().get(receiver.getUUID()).browser().group(
                        receiver.getUUID(), GROUP_TIMEOUT_MS, receiver.getUUID(),
                        source.getUUID(), source.getName(), source.getHostName());
                Timber.i("group %s with %s: %s", receiver.getName(), source.getName(), grouped);
                if (grouped) {
                    // Set before the devices report it, so the list shows the grouping at once.
                    // The refresh below brings in the reported source.
                    receiver.setSourceUUID(source.getUUID());
                }
            }
            DeviceContainer.instance().notifyDeviceListChanged();
            refresh();
        });
    }

    /**
     * Takes entry out of its group. The change shows once the devices report it.
     */
    public void ungroup(DeviceRowEntry entry) {
        _worker.execute(() -> {
            boolean ungrouped = DeviceContainer.instance().get(entry.getUUID()).browser().ungroup(
                    entry.getUUID(), GROUP_TIMEOUT_MS);
            Timber.i("ungroup %s: %s", entry.getName(), ungrouped);
            if (ungrouped) {
                // A device on its own is its own source, the same default onResolved uses when no
                // source attribute is sent.
                entry.setSourceUUID(entry.getUUID());
            }
            DeviceContainer.instance().notifyDeviceListChanged();
            refresh();
        });
    }

    private void start() {
        Timber.d("start discovery");
        // A new listener per run, so callbacks of an earlier run fail the identity checks and are
        // ignored.
        _discoveryListener = new DiscoveryListener();
        _foundServices.clear();
        _nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, _discoveryListener);
    }

    private void stop() {
        if (_discoveryListener == null) {
            return;
        }
        Timber.d("stop discovery");
        _nsdManager.stopServiceDiscovery(_discoveryListener);
        _discoveryListener = null;
        _foundServices.clear();
        // _serviceUuids is kept, so a refresh soon after a restart can still match a service that
        // is found again to its device.
        _resolveQueue.clear();
    }

    /**
     * Resolves every found service again. A device that no found service stands for on two
     * refreshes in a row is removed; the first miss may only mean that its service was not found
     * again yet after a start.
     */
    private void refresh() {
        if (_discoveryListener == null) {
            return;
        }
        // Resolving again picks up changed TXT attributes; a service already queued is not queued
        // twice.
        for (NsdServiceInfo service : _foundServices.values()) {
            enqueueResolve(service);
        }

        Set<String> seen = new HashSet<>();
        for (String serviceName : _foundServices.keySet()) {
            // A service never resolved adds null, which matches no device uuid.
            seen.add(_serviceUuids.get(serviceName));
        }
        Set<String> unseen = new HashSet<>();
        for (DeviceManager device : DeviceContainer.instance().getAll()) {
            String uuid = device.getDeviceRowEntry().getUUID();
            if (seen.contains(uuid)) {
                continue;
            }
            if (_unseenUuids.contains(uuid)) {
                Timber.i("device no longer found: %s", device);
                // Second miss in a row. For example, refresh 1 misses device A and notes it;
                // refresh 2 misses A again and removes it.
                DeviceContainer.instance().remove(device);
            } else {
                unseen.add(uuid);
            }
        }
        // Only this round's misses are kept, so a device seen in between starts counting from zero
        // again.
        _unseenUuids.clear();
        _unseenUuids.addAll(unseen);
    }

    private void enqueueResolve(NsdServiceInfo service) {
        // The service being resolved was polled out of the queue, so it can be queued again while
        // it resolves.
        for (NsdServiceInfo queued : _resolveQueue) {
            if (queued.getServiceName().equals(service.getServiceName())) {
                return;
            }
        }
        _resolveQueue.add(service);
        resolveNext();
    }

    /**
     * One resolve at a time: the next one starts when the last one has answered.
     */
    private void resolveNext() {
        if (_resolving || _resolveQueue.isEmpty()) {
            return;
        }
        _resolving = true;
        // The result comes back on an NSD thread and is handled on the worker.
        _nsdManager.resolveService(_resolveQueue.poll(), new NsdManager.ResolveListener() {
            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                _worker.execute(() -> {
                    // The next resolve is started before this result is handled, so it is already
                    // waiting on the network while onResolved runs.
                    _resolving = false;
                    resolveNext();
                    onResolved(serviceInfo);
                });
            }

            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                _worker.execute(() -> {
                    _resolving = false;
                    resolveNext();
                    onResolveFailed(serviceInfo, errorCode);
                });
            }
        });
    }

    private void onResolved(NsdServiceInfo service) {
        // Results for services that are no longer found (e.g. discovery was stopped) are dropped.
        if (!_foundServices.containsKey(service.getServiceName())) {
            return;
        }
        String uuid = attribute(service, "uuid");
        // No uuid: nothing is added or updated, and the service's earlier uuid mapping, if any,
        // stays.
        if (uuid == null) {
            Timber.w("service without uuid: %s", service.getServiceName());
            return;
        }
        _serviceUuids.put(service.getServiceName(), uuid);

        String ip = service.getHost().getHostAddress();
        int port = service.getPort();
        String name = attribute(service, "name");
        if (name == null) {
            name = service.getServiceName();
        }
        String hostName = attribute(service, "host");
        String source = attribute(service, "source");
        // A missing source attribute means the device is its own source, that is, not grouped.
        if (source == null) {
            source = uuid;
        }
        // Multiroom only when the value is exactly "true"; a missing or any other value means
        // unsupported.
        boolean multiroom = "true".equals(attribute(service, "multiroom"));
        // Volume control counts as supported unless the device says otherwise.
        boolean volumeControl = !"false".equals(attribute(service, "volume_control"));

        DeviceContainer container = DeviceContainer.instance();
        DeviceManager device = container.get(uuid);
        boolean added = device == null;
        if (added) {
            // The opened device is taken back as it is, since the screens hold on to it.
            DeviceManager current = container.getCurrentDevice();
            device = current != null && current.getDeviceRowEntry().getUUID().equals(uuid)
                    ? current
                    : new DeviceManager(new DeviceRowEntry(ip, port, name, hostName, uuid, volumeControl));
        }

        DeviceRowEntry entry = device.getDeviceRowEntry();
        // Compared before the setters below, so only a real difference notifies. A new device is
        // announced by add instead.
        boolean changed = !Objects.equals(entry.getIpAddress(), ip) || entry.getPort() != port
                || !Objects.equals(entry.getName(), name) || !Objects.equals(entry.getHostName(), hostName)
                || !Objects.equals(entry.getSourceUUID(), source)
                || entry.getMultiroomSupported() != multiroom
                || entry.getVolumeControlSupported() != volumeControl;
        // Also written for a newly added device: a reused current device may hold older values.
        entry.setIpAddress(ip);
        entry.setPort(port);
        entry.setName(name);
        entry.setHostName(hostName);
        entry.setSourceUUID(source);
        entry.setMultiroomSupported(multiroom);
        entry.setVolumeControlSupported(volumeControl);

        if (added) {
            Timber.i("device found: %s at %s:%d", device, ip, port);
            container.add(device);
        } else if (changed) {
            Timber.i("device changed: %s", device);
            container.notifyDeviceListChanged();
        }
    }

    /**
     * A found service that can no longer be resolved is gone.
     */
    private void onResolveFailed(NsdServiceInfo service, int errorCode) {
        Timber.w("resolve failed for %s: %d", service.getServiceName(), errorCode);
        // Only for services still found; a failure after a stop or a loss changes nothing.
        if (_foundServices.containsKey(service.getServiceName())) {
            // The service stays in _foundServices, so the next refresh resolves it again and can
            // bring the device back.
            removeService(service.getServiceName());
        }
    }

    private void removeService(String serviceName) {
        String uuid = _serviceUuids.remove(serviceName);
        DeviceManager device = uuid == null ? null : DeviceContainer.instance().get(uuid);
        if (device != null) {
            Timber.i("device lost: %s", device);
            DeviceContainer.instance().remove(device);
        }
    }

    private static String attribute(NsdServiceInfo service, String key) {
        byte[] value = service.getAttributes().get(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * Callbacks of one discovery run; those of a run that was stopped are ignored.
     */
    private class DiscoveryListener implements NsdManager.DiscoveryListener {

        @Override
        public void onDiscoveryStarted(String serviceType) {
            Timber.d("discovery started: %s", serviceType);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            Timber.d("discovery stopped: %s", serviceType);
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            Timber.e("discovery failed to start: %d", errorCode);
            _worker.execute(() -> {
                if (_discoveryListener == this) {
                    // A listener whose start failed is not registered, so it is not stopped.
                    _discoveryListener = null;
                    _running = false;
                }
            });
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            Timber.e("discovery failed to stop: %d", errorCode);
        }

        @Override
        public void onServiceFound(NsdServiceInfo service) {
            _worker.execute(() -> {
                // Callbacks of a stopped run can still arrive after stop ran; they are dropped
                // here.
                if (_discoveryListener != this) {
                    return;
                }
                Timber.d("service found: %s", service.getServiceName());
                // A service found again under the same name replaces the earlier entry.
                _foundServices.put(service.getServiceName(), service);
                enqueueResolve(service);
            });
        }

        @Override
        public void onServiceLost(NsdServiceInfo service) {
            _worker.execute(() -> {
                if (_discoveryListener != this) {
                    return;
                }
                Timber.d("service lost: %s", service.getServiceName());
                _foundServices.remove(service.getServiceName());
                // A lost service removes its device at once, without waiting for two refreshes.
                removeService(service.getServiceName());
            });
        }
    }
}
