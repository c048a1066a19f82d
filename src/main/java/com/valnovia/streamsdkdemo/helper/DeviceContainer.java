package com.valnovia.streamsdkdemo.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * The devices that discovery found, by uuid, and the device the user opened. Discovery is the
 * only one that adds, updates or removes devices; every change is told to the observer, on a
 * thread of the container's own.
 */
public class DeviceContainer {

    public interface DeviceEvents {
        void onDeviceListChanged();
    }

    private static DeviceContainer _instance;

    /**
     * Sorts by name, then uuid, so that devices with the same name keep a stable order.
     */
    private static final Comparator<DeviceManager> BY_NAME = (a, b) -> {
        // String.valueOf turns a null name into "null", so the comparison cannot throw. "Kitchen"
        // and "kitchen" tie, and the uuid then decides.
        int result = String.valueOf(a.getDeviceRowEntry().getName())
                .compareToIgnoreCase(String.valueOf(b.getDeviceRowEntry().getName()));
        return result != 0 ? result
                : a.getDeviceRowEntry().getUUID().compareTo(b.getDeviceRowEntry().getUUID());
    };

    /**
     * Concurrent, since discovery writes from its worker while other threads read.
     */
    private final Map<String, DeviceManager> _devices = new ConcurrentHashMap<>();
    private volatile DeviceManager _currentDevice;
    /**
     * Replays the current device to every new subscriber.
     */
    private final BehaviorSubject<DeviceManager> _currentDeviceSubject = BehaviorSubject.create();
    private volatile DeviceEvents _observer;
    private static final long SETTLE_MS = 300;
    private final ScheduledExecutorService _notifier = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "device-list");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Only read or replaced inside the synchronized notifyDeviceListChanged.
     */
    private ScheduledFuture<?> _pendingNotification;

    public static synchronized DeviceContainer instance() {
        if (_instance == null) {
            _instance = new DeviceContainer();
        }
        return _instance;
    }

    /**
     * @return true when uuid is the uuid of the opened device
     */
    public static boolean isCurrentDevice(String uuid) {
        // Read once into a local, so the null check and the uuid compare see the same device.
        DeviceManager current = instance()._currentDevice;
        return current != null && current.getDeviceRowEntry().getUUID().equals(uuid);
    }

    public DeviceManager getCurrentDevice() {
        return _currentDevice;
    }

    public void setCurrentDevice(DeviceManager device) {
        _currentDevice = device;
        _currentDeviceSubject.onNext(device);
    }

    public Observable<DeviceManager> getCurrentDeviceSubject() {
        return _currentDeviceSubject;
    }

    public void setObserver(DeviceEvents observer) {
        _observer = observer;
    }

    public DeviceManager get(String uuid) {
        return _devices.get(uuid);
    }

    public List<DeviceManager> getAll() {
        return new ArrayList<>(_devices.values());
    }

    /**
     * Adds a device that discovery found and starts keeping its link up.
     */
    public void add(DeviceManager device) {
        Timber.d("add %s", device);
        _devices.put(device.getDeviceRowEntry().getUUID(), device);
        // Put into the map before the link is started and before the observer is told.
        device.keepAlive();
        notifyDeviceListChanged();
    }

    public void remove(DeviceManager device) {
        Timber.d("remove %s", device);
        _devices.remove(device.getDeviceRowEntry().getUUID());
        // The opened device keeps its link; the screens still use it.
        if (device != _currentDevice) {
            device.disconnect();
        }
        notifyDeviceListChanged();
    }

    public void clearAll() {
        for (DeviceManager device : getAll()) {
            _devices.remove(device.getDeviceRowEntry().getUUID());
            if (device != _currentDevice) {
                device.disconnect();
            }
        }
        notifyDeviceListChanged();
    }

    /**
     * Pings every device in the background; a device that answers is connected again when its
     * link was dropped.
     */
    public void pingAll() {
        for (DeviceManager device : getAll()) {
            device.keepAlive();
        }
    }

    /**
     * Drops every device link but keeps the devices; pingAll brings the links back.
     */
    public void disconnectAll() {
        for (DeviceManager device : getAll()) {
            device.disconnect();
        }
        DeviceManager current = _currentDevice;
        // The opened device may no longer be in the map; it is disconnected here as well, and only
        // once when it is in the map.
        if (current != null && get(current.getDeviceRowEntry().getUUID()) != current) {
            current.disconnect();
        }
    }

    /**
     * Tells the observer once the list has settled: changes that come in quick succession (a
     * discovery round, a regrouping) make one notification, since the device list screen skips a
     * change that comes while it still shows the one before.
     */
    public synchronized void notifyDeviceListChanged() {
        if (_pendingNotification != null) {
            // cancel(false) lets a notification that is already running finish; only one not yet
            // started is replaced. For example, changes at 0, 100 and 250 ms give one call at
            // about 550 ms.
            _pendingNotification.cancel(false);
        }
        _pendingNotification = _notifier.schedule(() -> {
            DeviceEvents observer = _observer;
            if (observer != null) {
                observer.onDeviceListChanged();
            }
        }, SETTLE_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * The devices in multiroom groups: each inner list starts with the group's source (or a device
     * on its own), followed by the receivers grouped under it. Dead devices are left out, and a
     * receiver whose source is missing, dead or itself a receiver stands on its own.
     */
    public List<List<DeviceManager>> toSortedGroupedList() {
        List<DeviceManager> heads = new ArrayList<>();
        List<DeviceManager> receivers = new ArrayList<>();
        for (DeviceManager device : getAll()) {
            if (device.isDead()) {
                continue;
            }
            // A receiver only when its parent is alive and is not itself a receiver, so groups are
            // one level deep.
            if (device.hasParent() && !device.getParent().isDead() && !device.getParent().hasParent()) {
                receivers.add(device);
            } else {
                heads.add(device);
            }
        }
        // Sorted before grouping: groups follow the names of their heads, and receivers keep name
        // order within each group.
        Collections.sort(heads, BY_NAME);
        Collections.sort(receivers, BY_NAME);

        List<List<DeviceManager>> groups = new ArrayList<>();
        for (DeviceManager head : heads) {
            List<DeviceManager> group = new ArrayList<>();
            group.add(head);
            for (DeviceManager receiver : receivers) {
                // Matched by identity against each head; every receiver is checked once per head.
                if (receiver.getParent() == head) {
                    group.add(receiver);
                }
            }
            groups.add(group);
        }
        return groups;
    }
}
