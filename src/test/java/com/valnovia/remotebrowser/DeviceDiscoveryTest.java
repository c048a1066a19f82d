/*
 * Tests device discovery through Android's NsdManager under Robolectric, with StubDevices
 * supplying the devices that announce themselves and reset before each test. Discovery callbacks
 * become strings in a blocking queue that next() drains with a timeout, so each assertion waits
 * for one event in turn. resolve() sends one name to NsdManager and blocks on a second queue for
 * the answer, and attribute() reads a resolved service's TXT attributes as UTF-8 text.
 */
package com.valnovia.remotebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.valnovia.stubs.StubDevices;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The devices announce themselves to the app's discovery through NsdManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDiscoveryTest {

    /**
     * Callbacks may come from threads other than the test's, so they are queued as strings that
     * the test takes one by one.
     */
    final BlockingQueue<String> _events = new LinkedBlockingQueue<>();
    final BlockingQueue<NsdServiceInfo> _resolved = new LinkedBlockingQueue<>();
    NsdManager _nsd;

    /**
     * found and lost events carry the service name, so a test can tell which device appeared or
     * left, e.g. "lost:Office Amp".
     */
    final NsdManager.DiscoveryListener _discovery = new NsdManager.DiscoveryListener() {
        @Override public void onStartDiscoveryFailed(String type, int error) { _events.add("failed"); }
        @Override public void onStopDiscoveryFailed(String type, int error) { _events.add("stopFailed"); }
        @Override public void onDiscoveryStarted(String type) { _events.add("started"); }
        @Override public void onDiscoveryStopped(String type) { _events.add("stopped"); }
        @Override public void onServiceFound(NsdServiceInfo info) { _events.add("found:" + info.getServiceName()); }
        @Override public void onServiceLost(NsdServiceInfo info) { _events.add("lost:" + info.getServiceName()); }
    };

    @Before
    public void setUp() {
        // Presence and grouping changes made by one test would otherwise still be in effect in the
        // next.
        StubDevices.reset();
        _nsd = RuntimeEnvironment.getApplication().getSystemService(NsdManager.class);
    }

    String next() throws InterruptedException {
        // After five seconds without an event this returns "nothing", so a missing event fails the
        // assertEquals with a readable value instead of blocking forever.
        String event = _events.poll(5, TimeUnit.SECONDS);
        return event == null ? "nothing" : event;
    }

    /**
     * A failed resolve adds nothing to the queue, so it shows up as the null poll and the
     * assertion message names the service.
     */
    NsdServiceInfo resolve(String name) throws InterruptedException {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType("_streamsdk._tcp");
        _nsd.resolveService(info, new NsdManager.ResolveListener() {
            @Override public void onResolveFailed(NsdServiceInfo serviceInfo, int error) { }
            @Override public void onServiceResolved(NsdServiceInfo serviceInfo) { _resolved.add(serviceInfo); }
        });
        NsdServiceInfo resolved = _resolved.poll(5, TimeUnit.SECONDS);
        assertTrue("not resolved: " + name, resolved != null);
        return resolved;
    }

    static String attribute(NsdServiceInfo info, String key) {
        return new String(info.getAttributes().get(key), StandardCharsets.UTF_8);
    }

    /**
     * The three devices may be found in any order, so the first three events after "started" are
     * collected and checked with contains rather than compared one by one.
     */
    @Test
    public void discoveryFindsThePresentDevicesAndReportsChanges() throws InterruptedException {
        _nsd.discoverServices("_streamsdk._tcp", NsdManager.PROTOCOL_DNS_SD, _discovery);
        assertEquals("started", next());
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            found.add(next());
        }
        assertTrue(found.toString(), found.contains("found:Living Room") && found.contains("found:Küche")
                && found.contains("found:Office Amp"));

        // Turning Office Amp off and on again must report it lost and then found, in that order,
        // before discovery is stopped.
        String office = StubDevices.byAddress("127.0.0.4", 50001).uuid();
        StubDevices.setPresent(office, false);
        assertEquals("lost:Office Amp", next());
        StubDevices.setPresent(office, true);
        assertEquals("found:Office Amp", next());

        _nsd.stopServiceDiscovery(_discovery);
        assertEquals("stopped", next());
    }

    /**
     * While Küche is ungrouped, its "source" attribute equals its own uuid; after grouping, the
     * same attribute names the living-room device.
     */
    @Test
    public void resolvingGivesAddressPortAndAttributes() throws InterruptedException {
        NsdServiceInfo kitchen = resolve("Küche");
        assertEquals("127.0.0.3", kitchen.getHost().getHostAddress());
        assertEquals(50001, kitchen.getPort());
        String uuid = attribute(kitchen, "uuid");
        assertEquals(uuid, attribute(kitchen, "source"));
        assertEquals("kueche.local", attribute(kitchen, "host"));
        assertEquals("true", attribute(kitchen, "multiroom"));
        assertEquals("false", attribute(resolve("Office Amp"), "volume_control"));

        // A fresh browser is used only for group; no connect precedes it, because group takes the
        // living room's address and port itself.
        RemoteBrowser browser = RemoteBrowser.createRemoteBrowser(new RemoteBrowserObserver());
        String living = StubDevices.byAddress("127.0.0.2", 50001).uuid();
        assertTrue(browser.group("127.0.0.2", 50001, uuid, living, "Living Room", ""));
        assertEquals(living, attribute(resolve("Küche"), "source"));
    }
}
