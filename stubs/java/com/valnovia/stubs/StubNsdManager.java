// Stand-in for the players' DNS-SD announcements as Android's NsdManager sees them: discovery of
// "_streamsdk._tcp" finds the present stand-in devices, and resolving one gives its address, port
// and TXT attributes (uuid, name, host, multiroom, volume_control, source).
package com.valnovia.stubs;

import android.net.Network;
import android.net.NetworkRequest;
import android.net.nsd.DiscoveryRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNsdManager;

@Implements(NsdManager.class)
public class StubNsdManager extends ShadowNsdManager {

    public static final String SERVICE_TYPE = "_streamsdk._tcp";

    private static final class Discovery {
        final String serviceType;
        final Executor executor;

        Discovery(String serviceType, Executor executor) {
            this.serviceType = serviceType;
            this.executor = executor;
        }
    }

    private static final long ROUND_TRIP_MS = 50;
    private static final Map<NsdManager.DiscoveryListener, Discovery> DISCOVERIES = new ConcurrentHashMap<>();
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "stub-nsd");
        thread.setDaemon(true);
        return thread;
    });
    private static final StubDevices.Listener ANNOUNCEMENTS = new StubDevices.Listener() {
        @Override
        public void onAnnounced(StubDevice device) {
            for (Map.Entry<NsdManager.DiscoveryListener, Discovery> e : DISCOVERIES.entrySet()) {
                if (ours(e.getValue().serviceType) && device.isPresent()) {
                    deliver(e.getValue().executor, () -> e.getKey().onServiceFound(found(device, e.getValue().serviceType)));
                }
            }
        }

        @Override
        public void onWithdrawn(StubDevice device) {
            for (Map.Entry<NsdManager.DiscoveryListener, Discovery> e : DISCOVERIES.entrySet()) {
                if (ours(e.getValue().serviceType)) {
                    deliver(e.getValue().executor, () -> e.getKey().onServiceLost(found(device, e.getValue().serviceType)));
                }
            }
        }
    };

    static {
        StubDevices.addListener(ANNOUNCEMENTS);
    }

    private static boolean ours(String serviceType) {
        return serviceType.replaceAll("\\.(local)?\\.?$", "").replaceAll("^\\.", "").equals(SERVICE_TYPE);
    }

    /** Every answer comes back after a round trip over the network, as multicast DNS answers do. */
    private static void deliver(Executor executor, Runnable callback) {
        CALLBACKS.execute(() -> {
            try {
                Thread.sleep(ROUND_TRIP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            executor.execute(callback);
        });
    }

    private static NsdServiceInfo found(StubDevice device, String serviceType) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(device.name());
        info.setServiceType(serviceType);
        return info;
    }

    @Implementation
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        // Callbacks from this overload run on the stub's own daemon thread, where Android delivers
        // them on its internal handler thread.
        discoverServices(serviceType, protocolType, (Network) null, Runnable::run, listener);
    }

    @Implementation
    protected void discoverServices(String serviceType, int protocolType, NetworkRequest request,
            Executor executor, NsdManager.DiscoveryListener listener) {
        // The NetworkRequest is dropped in this stub, so discovery is not limited to matching
        // networks as it is on Android.
        discoverServices(serviceType, protocolType, (Network) null, executor, listener);
    }

    @Implementation
    protected void discoverServices(String serviceType, int protocolType, Network network, Executor executor,
            NsdManager.DiscoveryListener listener) {
        // This stub never checks protocolType and does not keep the network, unlike Android, which
        // throws IllegalArgumentException for any protocol other than PROTOCOL_DNS_SD and
        // discovers only on the network given.
        if (DISCOVERIES.putIfAbsent(listener, new Discovery(serviceType, executor)) != null) {
            throw new IllegalArgumentException("listener already in use");
        }
        deliver(executor, () -> listener.onDiscoveryStarted(serviceType));
        if (ours(serviceType)) {
            for (StubDevice device : StubDevices.present()) {
                deliver(executor, () -> listener.onServiceFound(found(device, serviceType)));
            }
        }
    }

    @Implementation
    protected void discoverServices(DiscoveryRequest request, Executor executor, NsdManager.DiscoveryListener listener) {
        // Any network set on the DiscoveryRequest is ignored in this stub, while Android limits
        // discovery to it.
        discoverServices(request.getServiceType(), request.getProtocolType(), (Network) null, executor, listener);
    }

    @Implementation
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        Discovery discovery = DISCOVERIES.remove(listener);
        if (discovery == null) {
            throw new IllegalArgumentException("listener not registered");
        }
        deliver(discovery.executor, () -> listener.onDiscoveryStopped(discovery.serviceType));
    }

    @Implementation
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        resolveService(serviceInfo, Runnable::run, listener);
    }

    @Implementation
    protected void resolveService(NsdServiceInfo serviceInfo, Executor executor, NsdManager.ResolveListener listener) {
        StubDevice device = null;
        for (StubDevice candidate : StubDevices.present()) {
            if (candidate.name().equals(serviceInfo.getServiceName())) {
                device = candidate;
            }
        }
        if (device == null) {
            deliver(executor, () -> listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR));
            return;
        }
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName(device.name());
        resolved.setServiceType(serviceInfo.getServiceType());
        try {
            resolved.setHost(InetAddress.getByName(device.address()));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        resolved.setPort(device.port());
        resolved.setAttribute("uuid", device.uuid());
        resolved.setAttribute("name", device.name());
        resolved.setAttribute("host", device.hostName());
        resolved.setAttribute("multiroom", String.valueOf(device.multiroom()));
        resolved.setAttribute("volume_control", String.valueOf(device.volumeControl()));
        resolved.setAttribute("source", device.source());
        deliver(executor, () -> listener.onServiceResolved(resolved));
    }

    @Resetter
    public static void reset() {
        ShadowNsdManager.reset();
        DISCOVERIES.clear();
    }
}
