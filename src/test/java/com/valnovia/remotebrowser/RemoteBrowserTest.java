/*
 * Tests the RemoteBrowser rules the app depends on, against the local stub devices that
 * StubDevices provides. Recorder turns each observer callback into a "name:value" string in a
 * blocking queue. await() drains that queue until one expected string appears. setUp connects to
 * the living-room device, waits for its first browse view and clears the queue, so each test sees
 * only the events its own calls cause; tearDown disconnects that link.
 */
package com.valnovia.remotebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valnovia.stubs.StubDevices;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK rules the app's jobs rest on, through RemoteBrowser and its observer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteBrowserTest {

    /**
     * The three stub devices share one port and differ only by loopback address.
     */
    static final String LIVING_ROOM = "127.0.0.2";
    static final String KITCHEN = "127.0.0.3";
    static final String OFFICE = "127.0.0.4";
    static final int PORT = 50001;

    /** Records the observer's callbacks as "name:value" strings. */
    static class Recorder extends RemoteBrowserObserver {
        /**
         * The test thread polls this queue, so callbacks can be recorded while it waits.
         */
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override public void onViewTypeChanged(ViewType type) { events.add("viewType:" + type); }
        @Override public void onViewChanged() { events.add("viewChanged:"); }
        @Override public void onContextMenuViewChanged() { events.add("menuChanged:"); }
        @Override public void onClientDisconnected() { events.add("disconnected:"); }
        @Override public void onContainerContentChanged(String path) { events.add("content:" + path); }
        /**
         * State and title together let a test wait for one track in one state, e.g.
         * "playStatus:ePlayStatePause:Magnetic".
         */
        @Override public void onPlayStatusChanged(PlayStatus status) {
            events.add("playStatus:" + status.get_playState() + ":" + status.get_title());
        }
        @Override public void onPlayTimeChanged(int seconds) { events.add("playTime:" + seconds); }
        @Override public void onVolumeStatusChanged(VolumeStatus status) { events.add("volume:" + status.get_currentVolume()); }
        @Override public void onVolumeLimitChanged(double limit) { events.add("volumeLimit:" + limit); }
        @Override public void onMuteChanged(boolean mute) { events.add("mute:" + mute); }
        @Override public void onStandbyChanged(StandbyState state) { events.add("standby:" + state); }
        @Override public void onStandbyModeChanged(StandbyMode mode) { events.add("standbyMode:" + mode); }
        @Override public void onRepeatChanged(RepeatMode mode) { events.add("repeat:" + mode); }
        @Override public void onShuffleChanged(RandomMode mode) { events.add("shuffle:" + mode); }
        @Override public void onLanguageChanged(Language language) { events.add("language:" + language); }

        /** Waits for the next event equal to expected, skipping others. */
        void await(String expected) throws InterruptedException {
            // Skipped events are kept only to name them in the failure message.
            List<String> seen = new ArrayList<>();
            // Each poll waits at most 100 ms, so the five-second deadline is checked at least that
            // often; empty polls are not recorded.
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                String event = events.poll(100, TimeUnit.MILLISECONDS);
                if (expected.equals(event)) {
                    return;
                }
                if (event != null) {
                    seen.add(event);
                }
            }
            throw new AssertionError("no " + expected + " among " + seen);
        }
    }

    Recorder _observer;
    RemoteBrowser _browser;

    @Before
    public void setUp() throws InterruptedException {
        StubDevices.reset();
        _observer = new Recorder();
        _browser = RemoteBrowser.createRemoteBrowser(_observer);
        assertTrue(_browser.connect(LIVING_ROOM, PORT));
        // The connect burst (view type, standby, language, volume) is discarded after this, so
        // later awaits cannot match a connect-time event.
        _observer.await("viewType:eTypeBrowse");
        _observer.events.clear();
    }

    @After
    public void tearDown() {
        _browser.disconnect(true, false);
    }

    @Test
    public void connectReportsTheDeviceState() throws InterruptedException {
        Recorder observer = new Recorder();
        RemoteBrowser browser = RemoteBrowser.createRemoteBrowser(observer);
        assertTrue(browser.connect(KITCHEN, PORT));
        observer.await("viewType:eTypeBrowse");
        observer.await("standby:eStandbyStateOnline");
        observer.await("language:eLanguageGerman");
        observer.await("volume:20");
        assertEquals(ConnectionState.eStateConnected, browser.getConnectionState());
        assertEquals(StandbyMode.eStandbyModeStandby, browser.getStandbyMode());
        VolumeStatus volume = browser.getVolumeState();
        assertEquals(60, volume.get_maxVolume());
        assertEquals(2, volume.get_volumeStep());
        assertEquals(80.0, browser.getVolumeLimit(), 0);
    }

    @Test
    public void connectToAnUnknownAddressFails() {
        RemoteBrowser browser = RemoteBrowser.createRemoteBrowser(new Recorder());
        assertFalse(browser.connect("127.0.0.99", PORT));
        assertFalse(browser.ping(LIVING_ROOM, PORT + 1));
        assertEquals(ConnectionState.eStateDisconnected, browser.getConnectionState());
        assertEquals(-1, browser.getListInfo().get_numItems());
    }

    @Test
    public void aDeviceLeavingTheNetworkDropsTheLink() throws InterruptedException {
        StubDevices.setPresent(StubDevices.byAddress(LIVING_ROOM, PORT).uuid(), false);
        _observer.await("disconnected:");
        assertFalse(_browser.ping(LIVING_ROOM, PORT));
        assertFalse(_browser.pause());
    }

    @Test
    public void browsingIntoParentAndHomeChangesTheCurrentList() throws InterruptedException {
        ListInfo root = _browser.getListInfo();
        assertEquals("ui:/", root.get_path());
        assertEquals(0, root.get_depth());
        assertTrue(_browser.browseItem(0));
        _observer.await("viewChanged:");
        assertTrue(_browser.browseItem(1));
        _observer.await("viewChanged:");
        assertTrue(_browser.browseItem(1));
        _observer.await("viewChanged:");
        ListInfo album = _browser.getListInfo();
        assertEquals(3, album.get_depth());
        assertEquals(IType.eITypeAlbum, album.get_iType());
        assertTrue(album.get_playable());
        assertFalse(album.get_contextMenuPath().isEmpty());
        RowEntryVector rows = _browser.getItems(1, 20);
        assertEquals(album.get_numItems() - 1, rows.size());
        assertEquals("Aurora Field", rows.get(0).get_mediaData().get_artist());
        assertTrue(_browser.browseParent());
        _observer.await("viewChanged:");
        ListInfo albums = _browser.getListInfo();
        assertEquals(UPnPViewType.eUPnPViewTypeTile, albums.get_upnpViewType());
        assertEquals(1, albums.get_selectionHint());
        assertTrue(_browser.goHome());
        _observer.await("viewChanged:");
        assertEquals("ui:/", _browser.getListInfo().get_path());
        assertEquals(-1, _browser.getListInfo("ui:/nowhere").get_numItems());
    }

    @Test
    public void playPauseAndSeekAreReported() throws InterruptedException {
        ListInfo album = _browser.getListInfo("ui:/music/albums/2");
        assertTrue(_browser.playItem(album, 1));
        _observer.await("playStatus:ePlayStatePlay:Magnetic");
        _observer.await("playTime:1");
        assertTrue(_browser.pause());
        _observer.await("playStatus:ePlayStatePause:Magnetic");
        assertTrue(_browser.setSeek2Time(100));
        _observer.await("playTime:100");
        assertTrue(_browser.next());
        _observer.await("playStatus:ePlayStatePlay:Solar Wind");
        assertTrue(_browser.setRepeat(RepeatMode.eRepeatAll));
        _observer.await("repeat:eRepeatAll");
        assertTrue(_browser.stop());
        _observer.await("playStatus:ePlayStateStop:Solar Wind");
    }

    @Test
    public void volumeMuteAndStandbyChangeTheDevice() throws InterruptedException {
        // A request of 140 comes back as volume 100, so the device caps the value instead of
        // refusing it.
        assertTrue(_browser.setVolume(140));
        _observer.await("volume:100");
        assertTrue(_browser.setMute(true));
        _observer.await("mute:true");
        assertTrue(_browser.getMute());
        assertTrue(_browser.setStandbyState(StandbyState.eStandbyStateNetworkStandby));
        _observer.await("standby:eStandbyStateNetworkStandby");
        assertEquals(StandbyState.eStandbyStateNetworkStandby, _browser.getStandbyState());

        RemoteBrowser office = RemoteBrowser.createRemoteBrowser(new Recorder());
        // Office Amp refuses both volume and standby changes; in discovery it reports
        // volume_control as false.
        assertTrue(office.connect(OFFICE, PORT));
        assertFalse(office.setVolume(50));
        assertFalse(office.setStandbyState(StandbyState.eStandbyStateNetworkStandby));
    }

    @Test
    public void theQueueRoundTripsThroughPlaylistItems() throws InterruptedException {
        _browser.subscribeToList("ui:/playlists");
        StringVector saved = _browser.getPlaylistItems();
        assertEquals(3, saved.size());
        List<String> items = new ArrayList<>(saved);
        assertTrue(_browser.clearPlaylist());
        _observer.await("content:ui:/playlists");
        assertEquals(0, _browser.getListInfo("ui:/playlists").get_numItems());

        StringVector restore = new StringVector();
        for (String item : items) {
            restore.add(item);
        }
        assertTrue(_browser.addItemsToPlaylist(restore));
        _observer.await("content:ui:/playlists");
        assertEquals(items, new ArrayList<>(_browser.getPlaylistItems()));

        // Starting from three entries, one move and one removal leave two rows, and the second row
        // can then be played by its index in the queue.
        assertTrue(_browser.movePlaylistItem(0, 2));
        assertTrue(_browser.removePlaylistItem(0));
        ListInfo queue = _browser.getListInfo("ui:/playlists");
        RowEntryVector rows = _browser.getRows(queue, 0, queue.get_numItems());
        assertEquals(2, rows.size());
        assertEquals("Ping Me Softly", rows.get(1).get_name());
        assertTrue(_browser.playItem(queue, 1));
        _observer.await("playStatus:ePlayStatePlay:Ping Me Softly");
    }

    @Test
    public void groupingMakesAReceiverOfTheMember() {
        String living = StubDevices.byAddress(LIVING_ROOM, PORT).uuid();
        String kitchen = StubDevices.byAddress(KITCHEN, PORT).uuid();
        assertEquals(kitchen, _browser.getGroup(KITCHEN, PORT));
        assertTrue(_browser.group(LIVING_ROOM, PORT, kitchen, "", "", ""));
        assertEquals(living, _browser.getGroup(KITCHEN, PORT));
        assertEquals(kitchen, _browser.getSlaves(LIVING_ROOM, PORT).get(0));
        assertTrue(_browser.ungroup(KITCHEN, PORT));
        assertEquals(kitchen, _browser.getGroup(KITCHEN, PORT));
        assertFalse(_browser.group(OFFICE, PORT, kitchen, "", "", ""));
    }

    @Test
    public void checkForUpdateOffersOnlyNewerFirmware() {
        FirmwareVersion offer = _browser.checkForUpdate(LIVING_ROOM, PORT);
        assertEquals("2.4.0", offer.get_s810());
        assertEquals("1.9.0", offer.get_audioHost());
        assertTrue(_browser.updateFirmware(LIVING_ROOM, PORT, offer));
        assertEquals("", _browser.checkForUpdate(KITCHEN, PORT).get_s810());
        assertFalse(_browser.updateFirmware(KITCHEN, PORT, null));
    }

    @Test
    public void systemLogsAreServedOverHttp() throws Exception {
        // The returned path is fetched over plain HTTP from the device's address with the default
        // port.
        String path = _browser.createSystemLogs();
        assertTrue(path, path.startsWith("/") && path.endsWith(".tgz"));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = new URL("http://" + LIVING_ROOM + path).openStream()) {
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        byte[] archive = body.toByteArray();
        // These two bytes open every gzip stream, as a .tgz archive must.
        assertEquals((byte) 0x1f, archive[0]);
        assertEquals((byte) 0x8b, archive[1]);
    }

    @Test
    public void contextMenuActionsChangeTheQueue() throws InterruptedException {
        _browser.browse("ui:/music/albums/3", "", 0, 20);
        _observer.await("viewChanged:");
        assertTrue(_browser.browseIntoContextMenu(0));
        _observer.await("viewType:eTypeContextMenu");
        ContextMenu menu = new ContextMenu();
        assertTrue(_browser.getContextMenu(menu));
        assertEquals("Scratch", menu.get_title());
        assertEquals(0, menu.get_depth());
        assertEquals("Add to play queue", _browser.getContextMenuItems(0, menu.get_numItems()).get(2).get_name());
        assertTrue(_browser.browseContextMenuItem(4));
        _observer.await("menuChanged:");
        assertEquals(1, _browser.getCurrentContextMenuDepth());
        assertTrue(_browser.browseContextMenuParent());
        assertTrue(_browser.browseContextMenuItem(2));
        _observer.await("viewType:eTypeBrowse");
        assertEquals(4, _browser.getListInfo("ui:/playlists").get_numItems());
    }

    @Test
    public void rowsRaiseMessagesAndAlerts() throws InterruptedException {
        assertTrue(_browser.browseItem(6));
        _observer.await("viewType:eTypeMessage");
        Message message = new Message();
        assertTrue(_browser.getMessage(message));
        assertEquals("About Living Room", message.get_captionText());
        assertTrue(_browser.cancelMessage(message));
        _observer.await("viewType:eTypeBrowse");

        _browser.browse("ui:/settings", "", 0, 20);
        _observer.await("viewChanged:");
        assertTrue(_browser.browseItem(12));
        _observer.await("viewType:eTypeAlert");
        Alert alert = new Alert();
        assertTrue(_browser.getAlert(alert));
        assertEquals(3, alert.get_alertItems().size());
        assertEquals("Name: Living Room", alert.get_alertItems().get(0).get_name());
        assertTrue(_browser.setContextMenuItem(0, "Lounge"));
        _observer.await("viewType:eTypeBrowse");
        assertEquals("Lounge", StubDevices.byAddress(LIVING_ROOM, PORT).name());
    }

    @Test
    public void editRowsChangeTheirValue() throws InterruptedException {
        _browser.browse("ui:/settings", "", 0, 20);
        _observer.await("viewChanged:");
        assertTrue(_browser.setItem(4, "0"));
        _observer.await("viewChanged:");
        assertEquals("0", _browser.getItems(4, 1).get(0).get_editData());
        assertFalse(_browser.setItem(10, "proxy"));
        assertTrue(_browser.invokeQuery(2, "de"));
        _observer.await("language:eLanguageGerman");
        RowEntry language = _browser.getItems(2, 1).get(0);
        assertEquals("de", language.get_editEnum().get_selected());
        assertEquals("Deutsch", language.get_editEnum().get_values().get(1).get_title());
    }
}
