// Stand-in for the network of players the app finds and controls: the devices of the data file
// (stubs/devices.json, or the file named by the system property stubs.devices) and their presence.
package com.valnovia.stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubDevices {

    /** Someone watching the devices' announcements (the NsdManager stand-in). */
    public interface Listener {
        void onAnnounced(StubDevice device);

        void onWithdrawn(StubDevice device);
    }

    private static final List<StubDevice> DEVICES = new CopyOnWriteArrayList<>();
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();
    private static boolean _loaded;

    private StubDevices() {
    }

    /** The data file: the system property stubs.devices, else stubs/devices.json. */
    public static Path dataFile() {
        String path = System.getProperty("stubs.devices");
        return path != null ? Paths.get(path) : Paths.get("stubs", "devices.json");
    }

    /** Loads the devices once; later calls keep the current state. */
    public static synchronized void load() {
        if (!_loaded) {
            reset();
        }
    }

    /** Throws away all device state and loads the data file afresh: every device present. */
    public static synchronized void reset() {
        for (StubDevice device : DEVICES) {
            device.shutdown();
        }
        DEVICES.clear();
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8));
            JSONObject trees = data.getJSONObject("trees");
            JSONArray devices = data.getJSONArray("devices");
            for (int i = 0; i < devices.length(); i++) {
                JSONObject spec = devices.getJSONObject(i);
                // Each device gets its own copy of its tree, since edits change rows.
                JSONObject tree = new JSONObject(trees.getJSONObject(spec.getString("tree")).toString());
                DEVICES.add(new StubDevice(spec, tree));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load stand-in devices from " + dataFile(), e);
        }
        _loaded = true;
    }

    public static List<StubDevice> all() {
        load();
        return new ArrayList<>(DEVICES);
    }

    public static List<StubDevice> present() {
        List<StubDevice> present = new ArrayList<>();
        for (StubDevice device : all()) {
            if (device.isPresent()) {
                present.add(device);
            }
        }
        return present;
    }

    public static StubDevice byUuid(String uuid) {
        for (StubDevice device : all()) {
            if (device.uuid().equals(uuid)) {
                return device;
            }
        }
        return null;
    }

    /** The device behind an SDK (address, port) pair, as the app passes them. */
    public static StubDevice byAddress(String address, int port) {
        for (StubDevice device : all()) {
            if (device.address().equals(address) && device.port() == port) {
                return device;
            }
        }
        return null;
    }

    /** By uuid or by address (any port): the SDK's group calls name devices either way. */
    public static StubDevice find(String uuidOrAddress) {
        for (StubDevice device : all()) {
            if (device.uuid().equals(uuidOrAddress) || device.address().equals(uuidOrAddress)) {
                return device;
            }
        }
        return null;
    }

    /** Makes a device leave or rejoin the network. */
    public static void setPresent(String uuid, boolean present) {
        StubDevice device = byUuid(uuid);
        if (device == null || device.isPresent() == present) {
            return;
        }
        device.setPresent(present);
        if (present) {
            announce(device);
        } else {
            for (Listener listener : LISTENERS) {
                listener.onWithdrawn(device);
            }
        }
    }

    /** Sends a device's (changed) announcement to everyone listening. */
    static void announce(StubDevice device) {
        // Listeners run at once on the caller's thread, unlike NsdManager, which delivers
        // callbacks on its own thread.
        for (Listener listener : LISTENERS) {
            listener.onAnnounced(device);
        }
    }

    /**
     * Unlike NsdManager, whose discovery reports services already on the network, a listener added
     * here hears only later changes; read present() for devices already there.
     */
    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }
}
