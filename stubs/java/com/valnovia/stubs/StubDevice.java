// Stand-in for one network player behind the native SDK: its identity, browse tree, play queue,
// playback, volume, standby, language, firmware, multiroom group and its HTTP server (logs, art).
package com.valnovia.stubs;

import com.valnovia.remotebrowser.Control;
import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.ItemIcon;
import com.valnovia.remotebrowser.Language;
import com.valnovia.remotebrowser.MimeType;
import com.valnovia.remotebrowser.PlaySource;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.RowEditType;
import com.valnovia.remotebrowser.RowEntryAttributes;
import com.valnovia.remotebrowser.SType;
import com.valnovia.remotebrowser.StandbyMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.remotebrowser.UPnPClass;
import com.valnovia.remotebrowser.UPnPViewType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubDevice {

    public static final String QUEUE_PATH = "ui:/playlists";
    private static final String FAVORITES_PATH = "ui:/favorites";
    private static final String QUEUE_MENU = "ctx:/queueitem";
    private static final String PLAYING_MENU = "ctx:/playing";
    /** Sources whose items a player plays from their list, outside its queue (inputs too: AUX..., AVAH...). */
    private static final List<String> QUEUELESS_SOURCES = Arrays.asList("ePlaySourceBluetooth", "ePlaySourceSpotify",
            "ePlaySourceAirableRadio", "ePlaySourceRoon", "ePlaySourceTV", "ePlaySourceAirplay");

    private final JSONObject _tree;
    private final String _uuid;
    private final String _address;
    private final int _port;
    private final String _hostName;
    private final boolean _multiroom;
    private final boolean _volumeControl;
    private final String _home;

    private String _name;
    private String _source;
    private volatile boolean _present = true;
    private volatile boolean _answering = true;
    private volatile boolean _acceptingLinks = true;
    private int _minVolume;
    private int _maxVolume;
    private int _volumeStep;
    private int _volume;
    private double _volumeLimit;
    private boolean _mute;
    private int _standbyState;
    private int _standbyMode;
    private int _language;
    private String _firmware;
    private String _firmwareAudioHost;
    private String _availableFirmware;
    private String _availableAudioHost;

    private final List<JSONObject> _queue = new ArrayList<>();
    private int _nextQueueId = 1;
    private int _queueIndex = -1;
    /** The row playing outside the queue, its list and index there; null while the queue plays. */
    private JSONObject _direct;
    private String _directList;
    private int _directIndex;
    private int _playState;
    private int _playTime;
    private int _repeat;
    private int _random;
    private final Random _shuffle = new Random();
    private final List<String> _log = new ArrayList<>();

    private final List<StubBrowser> _sessions = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService _clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-device-clock");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> _tick;

    StubDevice(JSONObject spec, JSONObject tree) throws JSONException {
        _tree = tree;
        _uuid = spec.getString("uuid");
        _name = spec.getString("name");
        _address = spec.getString("address");
        if (!_address.startsWith("127.0.0.")) {
            throw new JSONException("stand-in devices live on loopback addresses only: " + _address);
        }
        _port = spec.getInt("port");
        _hostName = spec.getString("hostName");
        _multiroom = spec.getBoolean("multiroom");
        _volumeControl = spec.getBoolean("volumeControl");
        _home = spec.optString("home", "ui:/");
        _source = _uuid;
        JSONObject volume = spec.getJSONObject("volume");
        _minVolume = volume.getInt("min");
        _maxVolume = volume.getInt("max");
        _volumeStep = volume.getInt("step");
        _volume = volume.getInt("current");
        _volumeLimit = volume.optDouble("limit", -1);
        _mute = spec.optBoolean("mute");
        _standbyMode = StandbyMode.valueOf(spec.getString("standbyMode")).swigValue();
        _standbyState = StandbyState.valueOf(spec.optString("standbyState", "eStandbyStateOnline")).swigValue();
        _language = Language.valueOf(spec.getString("language")).swigValue();
        JSONObject firmware = spec.getJSONObject("firmware");
        _firmware = firmware.getString("s810");
        _firmwareAudioHost = firmware.getString("audioHost");
        _availableFirmware = firmware.optString("availableS810", _firmware);
        _availableAudioHost = firmware.optString("availableAudioHost", _firmwareAudioHost);
        _repeat = RepeatMode.eRepeatNone.swigValue();
        _random = RandomMode.eRandomDisabled.swigValue();
        _playState = PlayState.ePlayStateStop.swigValue();
        JSONArray queue = spec.optJSONArray("queue");
        for (int i = 0; queue != null && i < queue.length(); i++) {
            _queue.add(queueItem(queue.getJSONObject(i)));
        }
        if (!_queue.isEmpty()) {
            _queueIndex = 0;
            _playState = PlayState.ePlayStatePause.swigValue();
        }
    }

    // ---- identity and announcement ----

    public String uuid() {
        return _uuid;
    }

    public synchronized String name() {
        return _name;
    }

    public String address() {
        return _address;
    }

    public int port() {
        return _port;
    }

    public String hostName() {
        return _hostName;
    }

    public boolean multiroom() {
        return _multiroom;
    }

    public boolean volumeControl() {
        return _volumeControl;
    }

    /** uuid of the multiroom group's source; the device's own uuid when ungrouped. */
    public synchronized String source() {
        return _source;
    }

    public boolean isPresent() {
        return _present;
    }

    /** False while the device hangs: still announced, it answers no ping and takes no link. */
    public boolean answers() {
        return _present && _answering;
    }

    /** False while the device's control server refuses links; pings are still answered. */
    public boolean acceptsLinks() {
        return answers() && _acceptingLinks;
    }

    /** The device hangs (false) or recovers (true); its open links drop when it hangs. */
    public void setAnswering(boolean answering) {
        _answering = answering;
        if (!answering) {
            dropLinks();
        }
    }

    /** The device's control server goes down (false: open links drop, connects are refused) or up again. */
    public void setAcceptingLinks(boolean accepting) {
        _acceptingLinks = accepting;
        if (!accepting) {
            dropLinks();
        }
    }

    private void dropLinks() {
        for (StubBrowser session : _sessions) {
            session.onDeviceGone();
        }
        _sessions.clear();
    }

    /** How many clients have a link to the device now. */
    public int linkedClients() {
        return _sessions.size();
    }

    void setPresent(boolean present) {
        _present = present;
        if (!present) {
            dropLinks();
        }
    }

    void setSource(String source) {
        synchronized (this) {
            _source = source;
            log("group source " + source);
        }
        StubDevices.announce(this);
    }

    void attach(StubBrowser session) {
        _sessions.add(session);
        log("client connected");
    }

    void detach(StubBrowser session) {
        _sessions.remove(session);
    }

    void shutdown() {
        _clock.shutdownNow();
        dropLinks();
    }

    /** Tells every connected session; never called while holding this device's monitor. */
    private void broadcast(Consumer<StubBrowser> event) {
        for (StubBrowser session : _sessions) {
            event.accept(session);
        }
    }

    synchronized void log(String line) {
        _log.add(System.currentTimeMillis() + " " + line);
    }

    // ---- browse tree ----

    String home() {
        return _home;
    }

    /** The list (or context menu) at path; the play queue is built from the queue. */
    synchronized JSONObject list(String path) {
        if (QUEUE_PATH.equals(path)) {
            return queueList();
        }
        JSONObject list = _tree.optJSONObject(path);
        if (list == null) {
            return null;
        }
        JSONArray rows = list.optJSONArray("rows");
        JSONObject defaults = list.optJSONObject("defaults");
        if (defaults != null && rows != null) {
            for (int i = 0; i < rows.length(); i++) {
                merge(rows.optJSONObject(i), defaults);
            }
            list.remove("defaults");
        }
        return list;
    }

    private static void merge(JSONObject row, JSONObject defaults) {
        try {
            for (Iterator<String> keys = defaults.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = defaults.get(key);
                if (!row.has(key)) {
                    row.put(key, value instanceof JSONObject ? new JSONObject(value.toString()) : value);
                } else if (value instanceof JSONObject && row.get(key) instanceof JSONObject) {
                    merge(row.getJSONObject(key), (JSONObject) value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject queueList() {
        try {
            JSONArray rows = new JSONArray();
            for (JSONObject item : _queue) {
                rows.put(item);
            }
            return new JSONObject()
                    .put("title", "Play Queue")
                    .put("iType", "eITypePlaylist")
                    .put("upnpClass", "eUPnPClassPlaylist")
                    .put("itemIcon", "eItemIconPlaylists")
                    .put("contextMenu", _tree.has("ctx:/queue") ? "ctx:/queue" : "")
                    .put("rows", rows);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized List<JSONObject> rows(String path) {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject list = list(path);
        JSONArray array = list == null ? null : list.optJSONArray("rows");
        for (int i = 0; array != null && i < array.length(); i++) {
            rows.add(array.optJSONObject(i));
        }
        return rows;
    }

    /** The value the device holds for the edit row of path (or context menu) with this name; null without such a row. */
    public synchronized String editValue(String path, String name) {
        for (JSONObject row : rows(path)) {
            if (name.equals(row.optString("name")) || name.equals(row.optString("label"))) {
                return row.has("bind") && !row.has("value") ? value(row) : row.optString("value");
            }
        }
        return null;
    }

    synchronized JSONObject row(String path, int index) {
        List<JSONObject> rows = rows(path);
        return index >= 0 && index < rows.size() ? rows.get(index) : null;
    }

    /** ListInfo of the list at path; numItems is -1 for a path the device does not know. */
    synchronized Heap.Obj listInfo(String path, int depth, int selectionHint, String parentTitle) {
        Heap.Obj info = Heap.create("ListInfo");
        JSONObject list = list(path);
        if (list == null) {
            info.set("path", path);
            info.set("numItems", -1);
            return info;
        }
        info.set("title", list.optString("title"));
        info.set("description", list.optString("description"));
        info.set("path", path);
        info.set("albumArtUri", artUrl(list.optString("art")));
        info.set("parentTitle", parentTitle);
        String menu = list.optString("contextMenu");
        info.set("contextMenuPath", menu.isEmpty() ? "" : menu + "#" + path);
        info.set("depth", depth);
        info.set("numItems", rows(path).size());
        info.set("playable", list.optBoolean("playable"));
        info.set("itemIcon", ItemIcon.valueOf(list.optString("itemIcon", "eItemIconFolder")).swigValue());
        info.set("sType", SType.valueOf(list.optString("sType", "eSTypeUnknown")).swigValue());
        info.set("iType", IType.valueOf(list.optString("iType", "eITypeUnknown")).swigValue());
        info.set("selectionHint", selectionHint);
        info.set("upnpViewType", UPnPViewType.valueOf(list.optString("viewType", "eUPnPViewTypeList")).swigValue());
        info.set("upnpClass", UPnPClass.valueOf(list.optString("upnpClass", "eUPnPClassContainer")).swigValue());
        info.set("releaseDate", list.optString("releaseDate"));
        return info;
    }

    /** RowEntryVector (owned by the caller) with the rows [first, first + count) of path. */
    synchronized long rowVector(String path, int first, int count) {
        Heap.Obj vector = Heap.create("RowEntryVector");
        List<JSONObject> rows = rows(path);
        for (int i = Math.max(0, first); i < Math.min(rows.size(), first + count); i++) {
            Heap.Obj row = rowEntry(rows.get(i), path, i);
            vector.add(row);
            Heap.free(row);
        }
        return vector.handle;
    }

    /** The RowEntry for a row of the data file, with its values as they are now. */
    synchronized Heap.Obj rowEntry(JSONObject row, String listPath, int index) {
        Heap.Obj entry = Heap.create("RowEntry");
        String name = template(row.optString("name"), row);
        long attrs = 0;
        JSONArray names = row.optJSONArray("attrs");
        for (int i = 0; names != null && i < names.length(); i++) {
            attrs |= attr(names.optString(i));
        }
        if (row.has("path") || row.has("menu") || row.has("message") || row.has("alert")) {
            attrs |= attr("browsable");
        }
        if (row.has("contextMenu")) {
            attrs |= attr("ctxMenu");
        }
        if (row.has("edit")) {
            attrs |= attr("editable");
        }
        if (row.has("action")) {
            attrs |= attr("invokable");
        }
        String value = value(row);
        entry.set("name", row.has("label") ? row.optString("label") + ": " + value : name);
        entry.set("description", template(row.optString("description"), row));
        entry.set("attrMask", attrs);
        entry.set("editType", RowEditType.valueOf(row.optString("edit", "eEditTypeNone")).swigValue());
        entry.set("editData", value);
        entry.set("units", row.optString("units"));
        entry.set("sType", SType.valueOf(row.optString("sType", "eSTypeUnknown")).swigValue());
        entry.set("iType", IType.valueOf(row.optString("iType", "eITypeUnknown")).swigValue());
        entry.set("upnpClass", UPnPClass.valueOf(row.optString("upnpClass", "eUPnPClassUnknown")).swigValue());
        entry.set("itemIcon", ItemIcon.valueOf(row.optString("itemIcon", "eItemIconNone")).swigValue());
        entry.set("itemPath", itemPath(row, listPath, index));
        JSONObject media = row.optJSONObject("media");
        Heap.Obj mediaData = entry.member("mediaData");
        mediaData.set("title", name);
        if (media != null) {
            mediaData.set("artist", media.optString("artist"));
            mediaData.set("album", media.optString("album"));
            mediaData.set("albumArtUri", artUrl(media.optString("art")));
            mediaData.set("playUri", "http://" + _address + "/media/" + index);
            mediaData.set("codec", media.optString("codec"));
            mediaData.set("mimeType", MimeType.valueOf(media.optString("mimeType", "eMimeType_Unknown")).swigValue());
        }
        JSONArray options = row.optJSONArray("enum");
        if (options != null) {
            Heap.Obj editEnum = entry.member("editEnum");
            editEnum.set("selected", value);
            Heap.Obj values = editEnum.member("values");
            for (int i = 0; i < options.length(); i++) {
                JSONObject option = options.optJSONObject(i);
                Heap.Obj enumValue = Heap.create("EnumValue");
                enumValue.set("path", listPath + "@" + index);
                enumValue.set("value", option.optString("value"));
                enumValue.set("title", option.optString("title"));
                enumValue.set("units", row.optString("units"));
                values.add(enumValue);
                Heap.free(enumValue);
            }
        }
        JSONObject slider = row.optJSONObject("slider");
        if (slider != null) {
            Heap.Obj editSlider = entry.member("editSlider");
            editSlider.set("min", slider.optDouble("min"));
            editSlider.set("max", slider.optDouble("max"));
            editSlider.set("step", slider.optDouble("step", 1));
            editSlider.set("units", row.optString("units"));
            editSlider.set("immediateUpdate", slider.optBoolean("immediate"));
        }
        return entry;
    }

    private static long attr(String name) {
        return RowEntryAttributes.valueOf("eAttr" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).swigValue();
    }

    private static String itemPath(JSONObject row, String listPath, int index) {
        if (row.has("queueId")) {
            return QUEUE_PATH + "/" + row.optInt("queueId");
        }
        return row.has("path") ? row.optString("path") : row.optString("itemPath", listPath + "@" + index);
    }

    /** A row's edit value: bound rows show the device's own state. */
    private String value(JSONObject row) {
        switch (row.optString("bind")) {
            case "name":
                return _name;
            case "address":
                return _address;
            case "language":
                return _language == Language.eLanguageGerman.swigValue() ? "de" : "en";
            default:
                return row.optString("value");
        }
    }

    /** Fills {name}, {firmware}, {address}, {uuid} and the row's {artist}/{album}/{track}. */
    synchronized String template(String text, JSONObject row) {
        if (!text.contains("{")) {
            return text;
        }
        JSONObject media = row == null ? null : row.optJSONObject("media");
        return text.replace("{name}", _name)
                .replace("{firmware}", _firmware)
                .replace("{address}", _address)
                .replace("{uuid}", _uuid)
                .replace("{track}", row == null ? "" : row.optString("name"))
                .replace("{artist}", media == null ? "" : media.optString("artist"))
                .replace("{album}", media == null ? "" : media.optString("album"));
    }

    String artUrl(String key) {
        if (key.isEmpty()) {
            return "";
        }
        StubHttpServer.ensure(_address);
        return "http://" + _address + "/art/" + key + ".png";
    }

    /** Changes an edit row's value; bound rows change the device. */
    boolean edit(String path, int index, String value) {
        JSONObject row = row(path, index);
        if (row == null || !row.has("edit") || hasAttr(row, "disabled")) {
            return false;
        }
        String bind;
        synchronized (this) {
            bind = row.optString("bind");
            try {
                switch (row.optString("edit")) {
                    case "eEditTypeCheckBox":
                        value = "1".equals(value) ? "1" : "0";
                        break;
                    case "eEditTypeNumber":
                        value = String.valueOf(Integer.parseInt(value.trim()));
                        break;
                    case "eEditTypeSlider":
                        JSONObject slider = row.getJSONObject("slider");
                        double number = Math.max(slider.getDouble("min"), Math.min(slider.getDouble("max"), Double.parseDouble(value.trim())));
                        value = String.valueOf((long) number);
                        break;
                    case "eEditTypeRadioBox":
                        JSONArray options = row.getJSONArray("enum");
                        boolean known = false;
                        for (int i = 0; i < options.length(); i++) {
                            known |= options.getJSONObject(i).getString("value").equals(value);
                        }
                        if (!known) {
                            return false;
                        }
                        break;
                    default:
                        break;
                }
                row.put("value", value);
            } catch (NumberFormatException | JSONException e) {
                return false;
            }
            log("set " + path + "@" + index + " = " + value);
        }
        editBound(bind, value);
        listChanged(path);
        return true;
    }

    /** Sets the device state a row is bound to: its name or its language. */
    boolean editBound(String bind, String value) {
        switch (bind) {
            case "name":
                synchronized (this) {
                    _name = value;
                    log("name " + value);
                }
                StubDevices.announce(this);
                return true;
            case "language":
                setLanguage("de".equals(value) ? Language.eLanguageGerman.swigValue() : Language.eLanguageEnglish.swigValue());
                return true;
            default:
                return false;
        }
    }

    static boolean hasAttr(JSONObject row, String name) {
        JSONArray attrs = row.optJSONArray("attrs");
        return attrs != null && attrs.toString().contains("\"" + name + "\"");
    }

    /** Tells everyone showing or subscribed to path that it changed. */
    void listChanged(String path) {
        broadcast(session -> session.onListChanged(path));
    }

    // ---- actions of context menus, alert items and execute rows ----

    /**
     * Runs a row's action on a target: a list path, a row ("list@index") or a queue item path.
     */
    void act(String action, String target) {
        log("action " + action + " on " + target);
        switch (action) {
            case "playNow":
                if (target.contains("@")) {
                    int at = target.lastIndexOf('@');
                    playRows(target.substring(0, at), Integer.parseInt(target.substring(at + 1)));
                } else if (target.startsWith(QUEUE_PATH + "/")) {
                    playQueue(queuePosition(target));
                } else {
                    playRows(target, -1);
                }
                break;
            case "playNext":
                insertTracks(tracks(target), true);
                break;
            case "addToQueue":
                insertTracks(tracks(target), false);
                break;
            case "removeFromQueue":
                removeQueueItem(queuePosition(target));
                break;
            case "clearQueue":
                clearQueue();
                break;
            case "favorite":
                addFavorites(tracks(target));
                break;
            default:
                break;
        }
    }

    /** The playable tracks a target stands for. */
    synchronized List<JSONObject> tracks(String target) {
        List<JSONObject> tracks = new ArrayList<>();
        if (target.startsWith(QUEUE_PATH + "/")) {
            int position = queuePosition(target);
            if (position >= 0) {
                tracks.add(_queue.get(position));
            }
        } else if (target.contains("@")) {
            int at = target.lastIndexOf('@');
            JSONObject row = row(target.substring(0, at), Integer.parseInt(target.substring(at + 1)));
            if (row != null && hasAttr(row, "playable")) {
                tracks.add(row);
            }
        } else {
            for (JSONObject row : rows(target)) {
                if (hasAttr(row, "playable") && !hasAttr(row, "disabled")) {
                    tracks.add(row);
                }
            }
        }
        return tracks;
    }

    private void addFavorites(List<JSONObject> tracks) {
        synchronized (this) {
            JSONObject favorites = _tree.optJSONObject(FAVORITES_PATH);
            if (favorites == null) {
                return;
            }
            JSONArray rows = favorites.optJSONArray("rows");
            for (JSONObject track : tracks) {
                JSONObject copy = copyTrack(track);
                copy.remove("queueId");
                try {
                    copy.put("contextMenu", "ctx:/track");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                rows.put(copy);
            }
        }
        listChanged(FAVORITES_PATH);
    }

    // ---- play queue ----

    private JSONObject queueItem(JSONObject track) {
        JSONObject item = copyTrack(track);
        try {
            item.put("queueId", _nextQueueId++);
            item.put("contextMenu", QUEUE_MENU);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    private static JSONObject copyTrack(JSONObject track) {
        try {
            JSONObject copy = new JSONObject(track.toString());
            copy.remove("path");
            copy.put("attrs", new JSONArray().put("playable"));
            return copy;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private int queuePosition(String itemPath) {
        for (int i = 0; i < _queue.size(); i++) {
            if (itemPath.equals(QUEUE_PATH + "/" + _queue.get(i).optInt("queueId"))) {
                return i;
            }
        }
        return -1;
    }

    /** The queue as strings, one per entry, that addQueueStrings takes back. */
    synchronized List<String> queueStrings() {
        List<String> items = new ArrayList<>();
        for (JSONObject item : _queue) {
            JSONObject copy = copyTrack(item);
            copy.remove("queueId");
            copy.remove("contextMenu");
            items.add(copy.toString());
        }
        return items;
    }

    boolean addQueueStrings(List<String> items) {
        List<JSONObject> tracks = new ArrayList<>();
        try {
            for (String item : items) {
                tracks.add(new JSONObject(item));
            }
        } catch (JSONException e) {
            return false;
        }
        insertTracks(tracks, false);
        return true;
    }

    /** Adds tracks after the current one (next) or at the end; items that play outside the queue are left out. */
    void insertTracks(List<JSONObject> tracks, boolean next) {
        synchronized (this) {
            int at = next && _queueIndex >= 0 ? _queueIndex + 1 : _queue.size();
            for (JSONObject track : tracks) {
                if (!playsOutsideQueue(track)) {
                    _queue.add(at++, queueItem(track));
                }
            }
            if (_queueIndex < 0 && !_queue.isEmpty()) {
                _queueIndex = 0;
            }
        }
        queueChanged(false);
    }

    boolean moveQueueItem(int from, int to) {
        synchronized (this) {
            if (from < 0 || from >= _queue.size() || to < 0 || to >= _queue.size()) {
                return false;
            }
            JSONObject current = _queueIndex >= 0 ? _queue.get(_queueIndex) : null;
            _queue.add(to, _queue.remove(from));
            _queueIndex = current == null ? -1 : _queue.indexOf(current);
        }
        queueChanged(true);
        return true;
    }

    boolean removeQueueItem(int position) {
        boolean stopped;
        synchronized (this) {
            if (position < 0 || position >= _queue.size()) {
                return false;
            }
            _queue.remove(position);
            stopped = _direct == null && position == _queueIndex;
            if (position < _queueIndex || _queueIndex >= _queue.size()) {
                _queueIndex--;
            }
            if (stopped) {
                _playTime = 0;
                _playState = PlayState.ePlayStateStop.swigValue();
                stopClock();
            }
        }
        queueChanged(true);
        return true;
    }

    boolean clearQueue() {
        synchronized (this) {
            _queue.clear();
            _queueIndex = -1;
            if (_direct == null) {
                _playTime = 0;
                _playState = PlayState.ePlayStateStop.swigValue();
                stopClock();
            }
        }
        queueChanged(true);
        return true;
    }

    public synchronized int queueSize() {
        return _queue.size();
    }

    private void queueChanged(boolean statusChanged) {
        log("queue changed");
        broadcast(session -> session.onListChanged(QUEUE_PATH));
        if (statusChanged) {
            playStatusChanged();
        }
    }

    // ---- playback ----

    /**
     * Plays a list: its playable rows become the queue, starting at row index (-1: the first). Rows that play
     * outside the queue never enter it: such a row plays alone from its list, and the queue stays.
     */
    boolean playRows(String path, int index) {
        if (QUEUE_PATH.equals(path)) {
            return playQueue(index < 0 ? 0 : index);
        }
        boolean alone;
        synchronized (this) {
            List<JSONObject> rows = rows(path);
            if (index >= rows.size() || (index >= 0 && (!hasAttr(rows.get(index), "playable") || hasAttr(rows.get(index), "disabled")))) {
                return false;
            }
            alone = index >= 0 && playsOutsideQueue(rows.get(index));
            _direct = alone ? rows.get(index) : null;
            _directList = path;
            _directIndex = index;
            if (!alone) {
                _queue.clear();
                int start = 0;
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject row = rows.get(i);
                    if (hasAttr(row, "playable") && !hasAttr(row, "disabled") && !playsOutsideQueue(row)) {
                        if (i == index) {
                            start = _queue.size();
                        }
                        _queue.add(queueItem(row));
                    }
                }
                if (_queue.isEmpty()) {
                    return false;
                }
                _queueIndex = start;
            }
        }
        if (!alone) {
            queueChanged(false);
        }
        startTrack();
        return true;
    }

    /** A Deezer program, or an item of a source that has no queue (radio, Spotify, an input, ...). */
    private static boolean playsOutsideQueue(JSONObject row) {
        String source = row.optString("source");
        return "eITypeProgram".equals(row.optString("iType")) && "eSTypeDeezer".equals(row.optString("sType"))
                || QUEUELESS_SOURCES.contains(source) || source.startsWith("ePlaySourceAUX") || source.startsWith("ePlaySourceAVAH");
    }

    boolean playQueue(int position) {
        synchronized (this) {
            if (position < 0 || position >= _queue.size()) {
                return false;
            }
            _queueIndex = position;
            _direct = null;
        }
        startTrack();
        return true;
    }

    private void startTrack() {
        JSONObject track;
        synchronized (this) {
            _playTime = 0;
            _playState = PlayState.ePlayStatePlay.swigValue();
            track = currentTrack();
            log("play " + track.optString("name"));
            startClock();
        }
        playStatusChanged();
        broadcast(session -> session.onPlayTime(0));
        if (track.optBoolean("playbackError")) {
            raiseMessage("Playback Error", "Playback Error", "Playback Error: " + track.optString("name") + " cannot be decoded");
        }
    }

    /** The SDK has no play: pause toggles between playing and paused, and starts a stopped queue. */
    boolean pause() {
        synchronized (this) {
            if (currentTrack() == null) {
                return false;
            }
            if (_playState == PlayState.ePlayStatePlay.swigValue()) {
                _playState = PlayState.ePlayStatePause.swigValue();
                stopClock();
            } else if (_playState == PlayState.ePlayStatePause.swigValue()) {
                _playState = PlayState.ePlayStatePlay.swigValue();
                startClock();
            } else {
                _playState = PlayState.ePlayStateStop.swigValue();
            }
        }
        if (isStopped()) {
            startTrack();
        } else {
            playStatusChanged();
        }
        return true;
    }

    private synchronized boolean isStopped() {
        return _playState == PlayState.ePlayStateStop.swigValue();
    }

    boolean stop() {
        synchronized (this) {
            if (isStopped()) {
                return false;
            }
            _playState = PlayState.ePlayStateStop.swigValue();
            _playTime = 0;
            stopClock();
        }
        playStatusChanged();
        broadcast(session -> session.onPlayTime(0));
        return true;
    }

    boolean next() {
        synchronized (this) {
            if (_queue.isEmpty()) {
                return false;
            }
            if (_random == RandomMode.eRandomEnabled.swigValue() && _queue.size() > 1) {
                int next = _shuffle.nextInt(_queue.size() - 1);
                _queueIndex = next >= _queueIndex ? next + 1 : next;
            } else if (_queueIndex + 1 < _queue.size()) {
                _queueIndex++;
            } else if (_repeat == RepeatMode.eRepeatAll.swigValue()) {
                _queueIndex = 0;
            } else {
                return false;
            }
            _direct = null;
        }
        startTrack();
        return true;
    }

    boolean previous() {
        synchronized (this) {
            if (_queue.isEmpty()) {
                return false;
            }
            if (_playTime < 3 && _queueIndex > 0 && _direct == null) {
                _queueIndex--;
            }
        }
        startTrack();
        return true;
    }

    /** Seeks to a position in seconds. */
    boolean seek(int seconds) {
        int time;
        synchronized (this) {
            if (currentTrack() == null || isStopped() || currentTrack().optBoolean("live")) {
                return false;
            }
            _playTime = Math.max(0, Math.min(trackTime(), seconds));
            time = _playTime;
        }
        broadcast(session -> session.onPlayTime(time));
        return true;
    }

    boolean setRepeat(int repeat) {
        synchronized (this) {
            _repeat = repeat;
        }
        broadcast(session -> session.onRepeat(repeat));
        playStatusChanged();
        return true;
    }

    boolean setShuffle(int random) {
        synchronized (this) {
            _random = random;
        }
        broadcast(session -> session.onShuffle(random));
        playStatusChanged();
        return true;
    }

    public synchronized int repeat() {
        return _repeat;
    }

    public synchronized int random() {
        return _random;
    }

    public synchronized int playTime() {
        return _playTime;
    }

    public synchronized PlayState playState() {
        return PlayState.swigToEnum(_playState);
    }

    /** The name of the queue's current track; null when the queue is empty. */
    public synchronized String playing() {
        JSONObject track = currentTrack();
        return track == null ? null : track.optString("name");
    }

    /** The names of the queue's tracks, in order. */
    public synchronized List<String> queueNames() {
        List<String> names = new ArrayList<>();
        for (JSONObject item : _queue) {
            names.add(item.optString("name"));
        }
        return names;
    }

    private JSONObject currentTrack() {
        return _direct != null ? _direct : _queueIndex >= 0 && _queueIndex < _queue.size() ? _queue.get(_queueIndex) : null;
    }

    private int trackTime() {
        JSONObject track = currentTrack();
        JSONObject media = track == null ? null : track.optJSONObject("media");
        return track == null || track.optBoolean("live") ? 0 : media == null ? 180 : media.optInt("duration", 180);
    }

    private void startClock() {
        if (_tick == null) {
            _tick = _clock.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
        }
    }

    private void stopClock() {
        if (_tick != null) {
            _tick.cancel(false);
            _tick = null;
        }
    }

    private void tick() {
        int time;
        boolean ended;
        synchronized (this) {
            if (_playState != PlayState.ePlayStatePlay.swigValue()) {
                return;
            }
            _playTime++;
            time = _playTime;
            ended = trackTime() > 0 && _playTime >= trackTime();
        }
        if (!ended) {
            broadcast(session -> session.onPlayTime(time));
        } else if (repeat() == RepeatMode.eRepeatOne.swigValue() || !next()) {
            synchronized (this) {
                if (repeat() != RepeatMode.eRepeatOne.swigValue()) {
                    _playState = PlayState.ePlayStateStop.swigValue();
                    stopClock();
                }
            }
            if (isStopped()) {
                playStatusChanged();
            } else {
                startTrack();
            }
        }
    }

    private void playStatusChanged() {
        broadcast(StubBrowser::onPlayStatus);
    }

    /** A PlayStatus (owned by the caller) describing what is playing now. */
    synchronized Heap.Obj playStatus() {
        Heap.Obj status = Heap.create("PlayStatus");
        JSONObject track = currentTrack();
        status.set("playState", _playState);
        status.set("random", _random);
        status.set("repeat", _repeat);
        status.set("queueIndex", _queueIndex);
        status.set("queueLength", _queue.size());
        status.set("playContainerPath", _direct != null ? _directList : QUEUE_PATH);
        if (track == null) {
            status.set("source", PlaySource.ePlaySourceUnknown.swigValue());
            return status;
        }
        JSONObject media = track.optJSONObject("media");
        if (media == null) {
            media = new JSONObject();
        }
        boolean live = track.optBoolean("live");
        String itemPath = itemPath(track, _directList, _directIndex);
        status.set("title", track.optString("name"));
        status.set("metaTitle", track.optString("metaTitle", track.optString("name")));
        status.set("metaArtist", media.optString("artist"));
        status.set("metaAlbum", media.optString("album"));
        status.set("metaAlbumartUrl", artUrl(media.optString("art")));
        status.set("metaType", live ? "radio" : "audio");
        status.set("performers", media.optString("artist"));
        status.set("longDescription", template(track.optString("description"), track));
        status.set("releaseDate", media.optString("releaseDate"));
        status.set("liveStream", live);
        status.set("trackTime", trackTime());
        status.set("playTime", _playTime);
        status.set("source", PlaySource.valueOf(track.optString("source", "ePlaySourceUPnP")).swigValue());
        status.set("sType", SType.valueOf(track.optString("sType", "eSTypeUnknown")).swigValue());
        status.set("iType", IType.valueOf(track.optString("iType", "eItypeTrack")).swigValue());
        long controls = live ? bit(Control.eControlPause)
                : bit(Control.eControlPause) | bit(Control.eControlNext) | bit(Control.eControlPrevious)
                | bit(Control.eControlShuffle) | bit(Control.eControlRepeatOne) | bit(Control.eControlRepeatAll)
                | bit(Control.eControlShuffleRepeatAll) | bit(Control.eControlSeekTime);
        // A track may name its own controls (a Deezer program without next, a podcast without a queue).
        JSONArray names = track.optJSONArray("controls");
        if (names != null) {
            controls = 0;
            for (int i = 0; i < names.length(); i++) {
                controls |= bit(Control.valueOf(names.optString(i)));
            }
        }
        status.set("availableControls", controls);
        status.set("contextPath", _tree.has(PLAYING_MENU) ? PLAYING_MENU + "#" + itemPath : "");
        status.set("playPath", itemPath);
        status.set("objectId", String.valueOf(track.optInt("queueId")));
        status.set("uri", track.optString("uri", "http://" + _address + "/media/" + track.optInt("queueId")));
        status.set("codec", media.optString("codec", live ? "AAC" : "FLAC"));
        status.set("bitrate", media.optInt("bitrate", live ? 128000 : 1411200));
        status.set("bps", media.optInt("bps", 16));
        status.set("samplerate", media.optInt("samplerate", 44100));
        status.set("channels", media.optInt("channels", 2));
        status.set("mimeType", MimeType.valueOf(media.optString("mimeType", live ? "eMimeType_Aac" : "eMimeType_Flac")).swigValue());
        return status;
    }

    private static long bit(Control control) {
        return control.swigValue();
    }

    // ---- volume, mute, standby, language ----

    synchronized Heap.Obj volumeStatus() {
        Heap.Obj status = Heap.create("VolumeStatus");
        status.set("minVolume", _minVolume);
        status.set("maxVolume", _maxVolume);
        status.set("volumeStep", _volumeStep);
        status.set("currentVolume", _volume);
        return status;
    }

    public synchronized int volume() {
        return _volume;
    }

    public boolean setVolume(int volume) {
        synchronized (this) {
            if (!_volumeControl) {
                return false;
            }
            _volume = Math.max(_minVolume, Math.min(_maxVolume, volume));
        }
        broadcast(StubBrowser::onVolume);
        return true;
    }

    synchronized double volumeLimit() {
        return _volumeLimit;
    }

    public synchronized boolean mute() {
        return _mute;
    }

    public boolean setMute(boolean mute) {
        synchronized (this) {
            _mute = mute;
        }
        broadcast(session -> session.onMute(mute));
        return true;
    }

    public synchronized int standbyState() {
        return _standbyState;
    }

    synchronized int standbyMode() {
        return _standbyMode;
    }

    public boolean setStandbyState(int state) {
        synchronized (this) {
            if (_standbyMode == StandbyMode.eStandbyModeNone.swigValue() || _standbyState == state) {
                return false;
            }
            _standbyState = state;
            log("standby state " + state);
        }
        if (state != StandbyState.eStandbyStateOnline.swigValue()) {
            stop();
        }
        broadcast(session -> session.onStandby(state));
        return true;
    }

    synchronized int language() {
        return _language;
    }

    private void setLanguage(int language) {
        synchronized (this) {
            _language = language;
        }
        broadcast(session -> session.onLanguage(language));
    }

    /** A device message to every connected client (they show it and dismiss it themselves). */
    void raiseMessage(String id, String caption, String text) {
        log("message " + caption + ": " + text);
        broadcast(session -> session.showMessage(id, caption, text));
    }

    // ---- firmware and logs ----

    /** {s810, audioHost} offered as an update; empty strings when the device is up to date. */
    synchronized String[] availableUpdate() {
        boolean s810 = newer(_availableFirmware, _firmware);
        boolean audioHost = newer(_availableAudioHost, _firmwareAudioHost);
        return new String[] {s810 ? _availableFirmware : "", audioHost ? _availableAudioHost : ""};
    }

    static boolean newer(String candidate, String current) {
        String[] a = candidate.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /** Starts installing the available firmware; it is in place a few seconds later. */
    boolean updateFirmware() {
        String[] update = availableUpdate();
        if (update[0].isEmpty() && update[1].isEmpty()) {
            return false;
        }
        log("firmware update to " + update[0] + " / " + update[1]);
        _clock.schedule(() -> {
            synchronized (this) {
                _firmware = _availableFirmware;
                _firmwareAudioHost = _availableAudioHost;
                log("firmware now " + _firmware + " / " + _firmwareAudioHost);
            }
        }, 3, TimeUnit.SECONDS);
        return true;
    }

    synchronized String firmware() {
        return _firmware;
    }

    /** Packs the device log into a .tgz archive served over HTTP; returns its path on the server. */
    String createSystemLogs() {
        StringBuilder text = new StringBuilder();
        synchronized (this) {
            text.append("device ").append(_name).append(" (").append(_uuid).append(")\n")
                    .append("address ").append(_address).append(':').append(_port).append('\n')
                    .append("firmware ").append(_firmware).append(" / ").append(_firmwareAudioHost).append('\n');
            for (String line : _log) {
                text.append(line).append('\n');
            }
        }
        try {
            return StubHttpServer.publishLogs(_address, _uuid, text.toString());
        } catch (IOException e) {
            log("system logs failed: " + e);
            return "";
        }
    }
}
