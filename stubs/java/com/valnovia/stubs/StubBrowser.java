// Stand-in for the native RemoteBrowser object: one client session with a player. It keeps the
// session's view (view type, browse position, context menu, messages, alerts, subscriptions), runs
// the SDK commands on the device and reports back through the observer's SwigDirector upcalls,
// in order, on the session's own event thread.
package com.valnovia.stubs;

import com.valnovia.remotebrowser.AddItemMode;
import com.valnovia.remotebrowser.ConnectionState;
import com.valnovia.remotebrowser.RemoteBrowserObserver;
import com.valnovia.remotebrowser.RemoteBrowserWrapperJNI;
import com.valnovia.remotebrowser.ViewType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StubBrowser {

    private final RemoteBrowserObserver _observer;
    private final ExecutorService _events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "stub-browser-events");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<String> _subscriptions = ConcurrentHashMap.newKeySet();
    private final Object _lock = new Object();

    private volatile StubDevice _device;
    private volatile String _lastError = "";
    private int _viewType = ViewType.eTypeUndefined.swigValue();
    private int _viewBeforeOverlay = ViewType.eTypeBrowse.swigValue();
    private final List<String> _stack = new ArrayList<>();
    private final List<Integer> _hints = new ArrayList<>();
    private final List<String> _menu = new ArrayList<>();
    private String _menuTarget = "";
    private String _menuTitle = "";
    private JSONObject _alert;
    private String _alertTarget = "";
    private final Deque<String[]> _messages = new ArrayDeque<>();
    private final List<String[]> _shownMessages = new ArrayList<>();

    StubBrowser(RemoteBrowserObserver observer) {
        _observer = observer;
    }

    // ---- upcalls, on the session's event thread ----

    private void post(Runnable upcall) {
        _events.execute(() -> {
            try {
                upcall.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts an upcall that is handed a native struct, which is freed once the upcall returns. The struct is made
     * on the event thread, so each report tells the device's state when it is sent, as a device's own report
     * does: an older state never arrives after a newer one.
     */
    private void postAndFree(java.util.function.Supplier<Heap.Obj> report, java.util.function.LongConsumer upcall) {
        post(() -> {
            Heap.Obj struct = report.get();
            try {
                upcall.accept(struct.handle);
            } finally {
                Heap.free(struct);
            }
        });
    }

    private void postViewType(int type) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onViewTypeChanged(_observer, type));
    }

    void onPlayStatus() {
        StubDevice device = _device;
        if (device == null) {
            return;
        }
        postAndFree(device::playStatus,
                status -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onPlayStatusChanged(_observer, status));
    }

    void onPlayTime(int seconds) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onPlayTimeChanged(_observer, seconds));
    }

    void onVolume() {
        StubDevice device = _device;
        if (device == null) {
            return;
        }
        postAndFree(device::volumeStatus,
                status -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onVolumeStatusChanged(_observer, status));
    }

    void onMute(boolean mute) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onMuteChanged(_observer, mute));
    }

    void onStandby(int state) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onStandbyChanged(_observer, state));
    }

    void onRepeat(int mode) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onRepeatChanged(_observer, mode));
    }

    void onShuffle(int mode) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onShuffleChanged(_observer, mode));
    }

    void onLanguage(int language) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onLanguageChanged(_observer, language));
    }

    /** A list changed on the device: redraw it where shown, tell subscribers. */
    void onListChanged(String path) {
        synchronized (_lock) {
            if (!_stack.isEmpty() && path.equals(currentPath())) {
                post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onViewChanged(_observer));
            }
            if (!_menu.isEmpty() && path.equals(_menu.get(_menu.size() - 1))) {
                post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onContextMenuViewChanged(_observer));
            }
        }
        if (_subscriptions.contains(path)) {
            post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onContainerContentChanged(_observer, path));
        }
    }

    /** The device left the network: the link drops. */
    void onDeviceGone() {
        if (_device != null) {
            _device = null;
            post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onClientDisconnected(_observer));
        }
    }

    private void refresh(StubDevice device) {
        onPlayStatus();
        onPlayTime(device.playTime());
        onVolume();
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onVolumeLimitChanged(_observer, device.volumeLimit()));
        onMute(device.mute());
        onRepeat(device.repeat());
        onShuffle(device.random());
    }

    // ---- overlays: context menu, alert, message ----

    private void enterOverlay(int type) {
        synchronized (_lock) {
            if (!isOverlay(_viewType)) {
                _viewBeforeOverlay = _viewType;
            }
            _viewType = type;
        }
        postViewType(type);
    }

    private static boolean isOverlay(int type) {
        return type == ViewType.eTypeContextMenu.swigValue() || type == ViewType.eTypeAlert.swigValue()
                || type == ViewType.eTypeMessage.swigValue();
    }

    /** Back to what was shown before the overlays once none is left open. */
    private void leaveOverlay() {
        int type;
        synchronized (_lock) {
            if (!_menu.isEmpty()) {
                type = ViewType.eTypeContextMenu.swigValue();
            } else if (_alert != null) {
                type = ViewType.eTypeAlert.swigValue();
            } else if (!_messages.isEmpty() || !_shownMessages.isEmpty()) {
                type = ViewType.eTypeMessage.swigValue();
            } else {
                type = _viewBeforeOverlay;
            }
            if (type == _viewType) {
                return;
            }
            _viewType = type;
        }
        postViewType(type);
    }

    void showMessage(String id, String caption, String text) {
        synchronized (_lock) {
            _messages.add(new String[] {id, caption, text});
        }
        enterOverlay(ViewType.eTypeMessage.swigValue());
    }

    private void showAlert(JSONObject alert, String target) {
        synchronized (_lock) {
            _alert = alert;
            _alertTarget = target;
        }
        enterOverlay(ViewType.eTypeAlert.swigValue());
    }

    private boolean openMenu(String menuPath, String target, String title) {
        StubDevice device = _device;
        if (device == null || device.list(menuPath) == null) {
            return false;
        }
        synchronized (_lock) {
            _menu.clear();
            _menu.add(menuPath);
            _menuTarget = target;
            _menuTitle = title.isEmpty() ? device.list(menuPath).optString("title") : title;
        }
        enterOverlay(ViewType.eTypeContextMenu.swigValue());
        return true;
    }

    private void closeMenu() {
        synchronized (_lock) {
            _menu.clear();
        }
        leaveOverlay();
    }

    /** What a row does when chosen: message, alert, a menu/list to enter, or an action. */
    private boolean choose(JSONObject row, String target) {
        StubDevice device = _device;
        if (device == null || row == null || StubDevice.hasAttr(row, "disabled")) {
            return false;
        }
        JSONObject message = row.optJSONObject("message");
        if (message != null) {
            showMessage(message.optString("id"), device.template(message.optString("caption"), row),
                    device.template(message.optString("text"), row));
            return true;
        }
        if (row.has("alert")) {
            showAlert(row.optJSONObject("alert"), target);
            return true;
        }
        if (row.has("path")) {
            return enter(row.optString("path"));
        }
        if (row.has("action")) {
            device.act(row.optString("action"), target);
            return true;
        }
        return false;
    }

    // ---- connection ----

    public boolean connect(String host, int port) {
        StubDevice device = StubDevices.byAddress(host, port);
        if (device == null || !device.isPresent()) {
            _lastError = "no device at " + host + ":" + port;
            return false;
        }
        if (!device.acceptsLinks()) {
            _lastError = "connection refused by " + host + ":" + port;
            return false;
        }
        disconnect(false, false);
        synchronized (_lock) {
            _stack.clear();
            _hints.clear();
            _stack.add(device.home());
            _hints.add(0);
            _menu.clear();
            _alert = null;
            _messages.clear();
            _shownMessages.clear();
            _viewType = ViewType.eTypeBrowse.swigValue();
        }
        _device = device;
        device.attach(this);
        postViewType(ViewType.eTypeBrowse.swigValue());
        onStandbyMode(device.standbyMode());
        onStandby(device.standbyState());
        onLanguage(device.language());
        refresh(device);
        return true;
    }

    private void onStandbyMode(int mode) {
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onStandbyModeChanged(_observer, mode));
    }

    public boolean disconnect(boolean clearListenerList, boolean preserveConnection) {
        StubDevice device = _device;
        _device = null;
        if (device != null) {
            device.detach(this);
        }
        _subscriptions.clear();
        return true;
    }

    public boolean cancel() {
        return true;
    }

    public int getConnectionState() {
        return (_device != null ? ConnectionState.eStateConnected : ConnectionState.eStateDisconnected).swigValue();
    }

    public String getLastError() {
        return _lastError;
    }

    public boolean ping(String host, int port) {
        StubDevice device = StubDevices.byAddress(host, port);
        return device != null && device.answers();
    }

    public String getFriendlyName(String host, int port) {
        StubDevice device = StubDevices.byAddress(host, port);
        return device != null && device.isPresent() ? device.name() : "";
    }

    public boolean refreshPlayData() {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        refresh(device);
        return true;
    }

    // ---- view type ----

    public int getViewType() {
        synchronized (_lock) {
            return _viewType;
        }
    }

    public boolean changeViewType(int type) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        synchronized (_lock) {
            _viewType = type;
            _viewBeforeOverlay = type;
            if (type != ViewType.eTypeContextMenu.swigValue()) {
                _menu.clear();
            }
            if (type != ViewType.eTypeAlert.swigValue()) {
                _alert = null;
            }
        }
        postViewType(type);
        if (type == ViewType.eTypePlay.swigValue()) {
            refresh(device);
        }
        return true;
    }

    // ---- browsing ----

    private String currentPath() {
        return _stack.get(_stack.size() - 1);
    }

    private boolean enter(String path) {
        StubDevice device = _device;
        if (device == null || device.list(path) == null) {
            return false;
        }
        synchronized (_lock) {
            _stack.add(path);
            _hints.add(0);
        }
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onViewChanged(_observer));
        return true;
    }

    private String path() {
        synchronized (_lock) {
            return _stack.isEmpty() ? "" : currentPath();
        }
    }

    public boolean browseItem(int index) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        String path = path();
        JSONObject row = device.row(path, index);
        if (row == null || !row.has("path") || StubDevice.hasAttr(row, "disabled")) {
            return choose(row, path + "@" + index);
        }
        synchronized (_lock) {
            _hints.set(_hints.size() - 1, index);
        }
        return enter(row.optString("path"));
    }

    public boolean browse(String action, String href, int index, int offset) {
        return enter(action.isEmpty() ? href : action);
    }

    public boolean browse(String action, String href, int index, int offset, boolean depth) {
        return browse(action, href, index, offset);
    }

    public boolean browseParent() {
        synchronized (_lock) {
            if (_device == null || _stack.size() < 2) {
                return false;
            }
            _stack.remove(_stack.size() - 1);
            _hints.remove(_hints.size() - 1);
        }
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onViewChanged(_observer));
        return true;
    }

    public boolean goHome() {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        synchronized (_lock) {
            _stack.clear();
            _hints.clear();
            _stack.add(device.home());
            _hints.add(0);
        }
        post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onViewChanged(_observer));
        return true;
    }

    public boolean browsePlayqueue() {
        return enter(StubDevice.QUEUE_PATH);
    }

    public boolean browsePlaylists() {
        return browsePlayqueue();
    }

    public boolean browseCancel() {
        return true;
    }

    public long getListInfo() {
        StubDevice device = _device;
        if (device == null) {
            return missingList("");
        }
        String path;
        int depth;
        int hint;
        String parentTitle = "";
        synchronized (_lock) {
            path = currentPath();
            depth = _stack.size() - 1;
            hint = _hints.get(_hints.size() - 1);
            if (depth > 0) {
                JSONObject parent = device.list(_stack.get(depth - 1));
                parentTitle = parent == null ? "" : parent.optString("title");
            }
        }
        return device.listInfo(path, depth, hint, parentTitle).handle;
    }

    public long getListInfo(String path) {
        StubDevice device = _device;
        if (device == null) {
            return missingList(path);
        }
        int depth = path.replaceFirst("^[a-z]+:/?", "").isEmpty() ? 0 : path.replaceFirst("^[a-z]+:/?", "").split("/").length;
        return device.listInfo(path, depth, 0, "").handle;
    }

    private static long missingList(String path) {
        Heap.Obj info = Heap.create("ListInfo");
        info.set("path", path);
        info.set("numItems", -1);
        return info.handle;
    }

    public long getItems(int begin, int count) {
        StubDevice device = _device;
        return device == null ? Heap.create("RowEntryVector").handle : device.rowVector(path(), begin, count);
    }

    public long getRows(long listInfo, int first, int count) {
        StubDevice device = _device;
        return device == null ? Heap.create("RowEntryVector").handle : device.rowVector(Heap.obj(listInfo).str("path"), first, count);
    }

    public int getNumItems() {
        StubDevice device = _device;
        return device == null ? 0 : device.rows(path()).size();
    }

    public int getCurrentDepth() {
        synchronized (_lock) {
            return Math.max(0, _stack.size() - 1);
        }
    }

    public String getCurrentTitle() {
        StubDevice device = _device;
        JSONObject list = device == null ? null : device.list(path());
        return list == null ? "" : list.optString("title");
    }

    public String getParentTitle() {
        StubDevice device = _device;
        String parent;
        synchronized (_lock) {
            parent = _stack.size() < 2 ? null : _stack.get(_stack.size() - 2);
        }
        JSONObject list = device == null || parent == null ? null : device.list(parent);
        return list == null ? "" : list.optString("title");
    }

    public long getSearchTitles() {
        return Heap.create("StringVector").handle;
    }

    public void subscribeToList(String path) {
        _subscriptions.add(path);
    }

    public void unsubscribeFromList(String path) {
        _subscriptions.remove(path);
    }

    public boolean hasSinglePlaylist() {
        return true;
    }

    public boolean isProcessing() {
        return false;
    }

    /** Sets an edit row's value; other rows run (execute rows, rows with an action). */
    public boolean invokeQuery(int index, String query) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        String path = path();
        JSONObject row = device.row(path, index);
        if (row != null && row.has("edit") && !isExecute(row)) {
            return device.edit(path, index, query);
        }
        return choose(row, path + "@" + index);
    }

    public boolean setItem(int index, String query) {
        return invokeQuery(index, query);
    }

    public boolean activateItem(int index) {
        return invokeQuery(index, "");
    }

    private static boolean isExecute(JSONObject row) {
        return "eEditTypeExecute".equals(row.optString("edit"));
    }

    // ---- context menus ----

    public boolean browseIntoContextMenu(int index) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        String path = path();
        JSONObject row = device.row(path, index);
        if (row == null || !row.has("contextMenu")) {
            return false;
        }
        String target = row.has("queueId") ? StubDevice.QUEUE_PATH + "/" + row.optInt("queueId") : path + "@" + index;
        return openMenu(row.optString("contextMenu"), target, row.optString("name"));
    }

    /** Opens the menu at a context path ("menu#target", as ListInfo and PlayStatus give it). */
    public boolean browseIntoContextMenu(String contextPath, String item) {
        int hash = contextPath.indexOf('#');
        return hash < 0 ? openMenu(contextPath, "", item)
                : openMenu(contextPath.substring(0, hash), contextPath.substring(hash + 1), item);
    }

    public boolean getContextMenu(long menu) {
        StubDevice device = _device;
        String path;
        int depth;
        String title;
        synchronized (_lock) {
            if (device == null || _menu.isEmpty()) {
                return false;
            }
            path = _menu.get(_menu.size() - 1);
            depth = _menu.size() - 1;
            title = depth == 0 ? _menuTitle : device.list(path).optString("title");
        }
        Heap.Obj target = Heap.obj(menu);
        target.set("title", title);
        target.set("numItems", device.rows(path).size());
        target.set("depth", depth);
        return true;
    }

    public long getContextMenuItems(int begin, int count) {
        StubDevice device = _device;
        String path;
        String target;
        synchronized (_lock) {
            path = _menu.isEmpty() ? null : _menu.get(_menu.size() - 1);
            target = _menuTarget;
        }
        Heap.Obj vector = Heap.create("RowEntryVector");
        if (device == null || path == null) {
            return vector.handle;
        }
        List<JSONObject> tracks = device.tracks(target);
        List<JSONObject> rows = device.rows(path);
        for (int i = Math.max(0, begin); i < Math.min(rows.size(), begin + count); i++) {
            JSONObject row = rows.get(i);
            Heap.Obj entry = device.rowEntry(row, path, i);
            if (!tracks.isEmpty()) {
                entry.set("name", device.template(row.optString("name"), tracks.get(0)));
            }
            vector.add(entry);
            Heap.free(entry);
        }
        return vector.handle;
    }

    public int getCurrentContextMenuDepth() {
        synchronized (_lock) {
            return Math.max(0, _menu.size() - 1);
        }
    }

    public boolean browseContextMenuItem(int index) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        JSONObject alert;
        String target;
        String path;
        synchronized (_lock) {
            alert = _alert;
            target = alert != null ? _alertTarget : _menuTarget;
            path = _menu.isEmpty() ? null : _menu.get(_menu.size() - 1);
        }
        if (alert != null) {
            JSONArray items = alert.optJSONArray("items");
            JSONObject item = items == null ? null : items.optJSONObject(index);
            if (item == null) {
                return false;
            }
            closeAlert(0);
            return choose(item, target);
        }
        JSONObject row = path == null ? null : device.row(path, index);
        if (row == null || StubDevice.hasAttr(row, "disabled")) {
            return false;
        }
        if (row.has("menu")) {
            synchronized (_lock) {
                _menu.add(row.optString("menu"));
            }
            post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onContextMenuViewChanged(_observer));
            return true;
        }
        if ((row.has("edit") && !isExecute(row)) || !(row.has("action") || row.has("message") || row.has("alert"))) {
            return false;
        }
        closeMenu();
        return choose(row, target);
    }

    public boolean playContextMenuItem(int index) {
        String target;
        synchronized (_lock) {
            target = _menuTarget;
        }
        StubDevice device = _device;
        if (device == null || target.isEmpty()) {
            return false;
        }
        closeMenu();
        device.act("playNow", target);
        return true;
    }

    public boolean browseContextMenuParent() {
        synchronized (_lock) {
            if (_menu.size() < 2) {
                if (_menu.isEmpty()) {
                    return false;
                }
            } else {
                _menu.remove(_menu.size() - 1);
                post(() -> RemoteBrowserWrapperJNI.SwigDirector_RemoteBrowserObserver_onContextMenuViewChanged(_observer));
                return true;
            }
        }
        closeMenu();
        return true;
    }

    public boolean closeContextMenu() {
        synchronized (_lock) {
            if (_menu.isEmpty()) {
                return false;
            }
        }
        closeMenu();
        return true;
    }

    /** Edits an item of the open alert or context menu. */
    public boolean setContextMenuItem(int index, String value) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        JSONObject alert;
        String path;
        synchronized (_lock) {
            alert = _alert;
            path = _menu.isEmpty() ? null : _menu.get(_menu.size() - 1);
        }
        if (alert != null) {
            JSONArray items = alert.optJSONArray("items");
            JSONObject item = items == null ? null : items.optJSONObject(index);
            if (item == null || !item.has("edit")) {
                return false;
            }
            closeAlert(0);
            return device.editBound(item.optString("bind"), value);
        }
        return path != null && device.edit(path, index, value);
    }

    // ---- messages and alerts ----

    public boolean getMessage(long message) {
        String[] shown;
        synchronized (_lock) {
            shown = _messages.poll();
            if (shown != null) {
                _shownMessages.add(shown);
            } else if (!_shownMessages.isEmpty()) {
                shown = _shownMessages.get(_shownMessages.size() - 1);
            }
        }
        if (shown == null) {
            return false;
        }
        Heap.Obj target = Heap.obj(message);
        target.set("messageId", shown[0]);
        target.set("captionText", shown[1]);
        target.set("messageText", shown[2]);
        return true;
    }

    public boolean confirmMessage(long message) {
        return cancelMessage(message);
    }

    public boolean cancelMessage(long message) {
        Heap.Obj dismissed = Heap.obj(message);
        synchronized (_lock) {
            boolean found = false;
            for (int i = 0; i < _shownMessages.size() && !found; i++) {
                String[] shown = _shownMessages.get(i);
                if (shown[0].equals(dismissed.str("messageId")) && shown[2].equals(dismissed.str("messageText"))) {
                    _shownMessages.remove(i);
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        leaveOverlay();
        return true;
    }

    public boolean getAlert(long alert) {
        StubDevice device = _device;
        JSONObject shown;
        synchronized (_lock) {
            shown = _alert;
        }
        if (device == null || shown == null) {
            return false;
        }
        Heap.Obj target = Heap.obj(alert);
        target.set("alertId", shown.optString("id"));
        target.set("captionText", device.template(shown.optString("caption"), null));
        Heap.Obj items = target.member("alertItems");
        Heap.clear(items);
        JSONArray rows = shown.optJSONArray("items");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            Heap.Obj entry = device.rowEntry(rows.optJSONObject(i), "alert:" + shown.optString("id"), i);
            items.add(entry);
            Heap.free(entry);
        }
        return true;
    }

    public boolean closeAlert(long alert) {
        synchronized (_lock) {
            if (_alert == null) {
                return false;
            }
            _alert = null;
        }
        leaveOverlay();
        return true;
    }

    // ---- playback ----

    public boolean playItem(int index) {
        StubDevice device = _device;
        return device != null && device.playRows(path(), index);
    }

    public boolean playItem(long listInfo, int row) {
        StubDevice device = _device;
        return device != null && device.playRows(Heap.obj(listInfo).str("path"), row);
    }

    public boolean pause() {
        StubDevice device = _device;
        return device != null && device.pause();
    }

    public boolean stop() {
        StubDevice device = _device;
        return device != null && device.stop();
    }

    public boolean next() {
        StubDevice device = _device;
        return device != null && device.next();
    }

    public boolean previous() {
        StubDevice device = _device;
        return device != null && device.previous();
    }

    public boolean setSeek2Time(int seconds) {
        StubDevice device = _device;
        return device != null && device.seek(seconds);
    }

    public boolean setRepeat(int mode) {
        StubDevice device = _device;
        return device != null && device.setRepeat(mode);
    }

    public boolean setShuffle(int mode) {
        StubDevice device = _device;
        return device != null && device.setShuffle(mode);
    }

    public boolean addToFavorites() {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        Heap.Obj status = device.playStatus();
        String playPath = status.str("playPath");
        Heap.free(status);
        if (playPath.isEmpty()) {
            return false;
        }
        device.act("favorite", playPath);
        return true;
    }

    // ---- play queue ----

    public long getPlaylistItems() {
        StubDevice device = _device;
        Heap.Obj vector = Heap.create("StringVector");
        if (device != null) {
            for (String item : device.queueStrings()) {
                vector.add(item);
            }
        }
        return vector.handle;
    }

    public boolean addItemsToPlaylist(long items) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        List<String> strings = new ArrayList<>();
        for (Object item : Heap.obj(items).items()) {
            strings.add((String) item);
        }
        return device.addQueueStrings(strings);
    }

    /** Adds list rows (the current list's row index, or all its playable rows for -1) to the queue. */
    public boolean addPlaylistItems(int index, int mode, long items) {
        StubDevice device = _device;
        if (device == null) {
            return false;
        }
        String path = path();
        List<JSONObject> tracks = device.tracks(index < 0 ? path : path + "@" + index);
        if (tracks.isEmpty()) {
            return false;
        }
        int before = device.queueSize();
        device.insertTracks(tracks, mode != AddItemMode.eAddItemAppend.swigValue());
        if (mode == AddItemMode.eAddItemNow.swigValue()) {
            device.next();
        }
        return device.queueSize() == before + tracks.size();
    }

    public boolean movePlaylistItem(int from, int to) {
        StubDevice device = _device;
        return device != null && device.moveQueueItem(from, to);
    }

    public boolean removePlaylistItem(int index) {
        StubDevice device = _device;
        return device != null && device.removeQueueItem(index);
    }

    public boolean clearPlaylist() {
        StubDevice device = _device;
        return device != null && device.clearQueue();
    }

    // ---- volume, mute, standby, language ----

    public long getVolumeState() {
        StubDevice device = _device;
        return device == null ? Heap.create("VolumeStatus").handle : device.volumeStatus().handle;
    }

    public boolean setVolume(int volume) {
        StubDevice device = _device;
        return device != null && device.setVolume(volume);
    }

    public double getVolumeLimit() {
        StubDevice device = _device;
        return device == null ? -1 : device.volumeLimit();
    }

    public boolean getMute() {
        StubDevice device = _device;
        return device != null && device.mute();
    }

    public boolean setMute(boolean mute) {
        StubDevice device = _device;
        return device != null && device.setMute(mute);
    }

    public int getStandbyState() {
        StubDevice device = _device;
        return device == null ? com.valnovia.remotebrowser.StandbyState.eStandbyStateUndefined.swigValue() : device.standbyState();
    }

    public int getStandbyMode() {
        StubDevice device = _device;
        return device == null ? com.valnovia.remotebrowser.StandbyMode.eStandbyModeUndefined.swigValue() : device.standbyMode();
    }

    public boolean setStandbyState(int state) {
        StubDevice device = _device;
        return device != null && device.setStandbyState(state);
    }

    public int getLanguage() {
        StubDevice device = _device;
        return device == null ? com.valnovia.remotebrowser.Language.eLanguageUnknown.swigValue() : device.language();
    }

    // ---- multiroom: devices are named by address (with port) or uuid ----

    private static StubDevice named(String nameOrAddress, int port) {
        StubDevice device = StubDevices.byAddress(nameOrAddress, port);
        return device != null ? device : StubDevices.find(nameOrAddress);
    }

    /**
     * Groups devices under a source: the leader if given, else the master. Every other device named
     * (the master and the members, a list of uuids or addresses) becomes its receiver.
     */
    public boolean group(String master, int port, String members, String leaderUuid, String leaderName, String leaderUri) {
        StubDevice masterDevice = named(master, port);
        StubDevice leader = leaderUuid.isEmpty() ? masterDevice : StubDevices.find(leaderUuid);
        if (leader == null || !leader.isPresent() || !leader.multiroom()) {
            return false;
        }
        List<StubDevice> receivers = new ArrayList<>();
        if (masterDevice != null && masterDevice != leader) {
            receivers.add(masterDevice);
        }
        for (String name : members.split("[\\s,;\\[\\]\"]+")) {
            StubDevice member = name.isEmpty() ? null : StubDevices.find(name);
            if (member != null && member != leader && !receivers.contains(member)) {
                receivers.add(member);
            }
        }
        if (receivers.isEmpty()) {
            return false;
        }
        if (!leader.source().equals(leader.uuid())) {
            leader.setSource(leader.uuid());
        }
        for (StubDevice receiver : receivers) {
            receiver.setSource(leader.uuid());
        }
        return true;
    }

    /** A receiver leaves its group; a source dissolves its group. */
    public boolean ungroup(String master, int port) {
        StubDevice device = named(master, port);
        if (device == null) {
            return false;
        }
        if (!device.source().equals(device.uuid())) {
            device.setSource(device.uuid());
            return true;
        }
        boolean any = false;
        for (StubDevice other : StubDevices.all()) {
            if (other != device && other.source().equals(device.uuid())) {
                other.setSource(other.uuid());
                any = true;
            }
        }
        return any;
    }

    /** The uuid of the device's group source (its own uuid when ungrouped). */
    public String getGroup(String master, int port) {
        StubDevice device = named(master, port);
        return device == null ? "" : device.source();
    }

    public long getSlaves(String master, int port) {
        StubDevice device = named(master, port);
        Heap.Obj vector = Heap.create("StringVector");
        for (StubDevice other : StubDevices.all()) {
            if (device != null && other != device && other.source().equals(device.uuid())) {
                vector.add(other.uuid());
            }
        }
        return vector.handle;
    }

    // ---- firmware and logs ----

    public long checkForUpdate(String host, int port) {
        Heap.Obj version = Heap.create("FirmwareVersion");
        StubDevice device = StubDevices.byAddress(host, port);
        if (device != null && device.isPresent()) {
            String[] update = device.availableUpdate();
            version.set("s810", update[0]);
            version.set("audioHost", update[1]);
            version.set("audioHostAvailable", !update[1].isEmpty());
        }
        return version.handle;
    }

    public boolean updateFirmware(String host, int port, long version) {
        StubDevice device = StubDevices.byAddress(host, port);
        return device != null && device.isPresent() && device.updateFirmware();
    }

    public String createSystemLogs() {
        StubDevice device = _device;
        return device == null ? "" : device.createSystemLogs();
    }

    /** The browser object is deleted: the session ends. */
    void destroy() {
        disconnect(true, false);
        _events.shutdown();
    }
}
