package com.valnovia.streamsdkdemo.storage;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valnovia.streamsdkdemo.R;
import com.valnovia.stubs.StubDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoredPlaylistsTest extends StorageScreen {

    private static final List<String> QUEUE = List.of("Ping Me Softly", "Port 80 Blues", "Time To Live");

    @Test
    public void savedQueueIsLoadedDeletedAndKeptOverRestarts() {
        StubDevice livingRoom = startWith("Living Room");
        waitForDialog("Firmware update");
        press(BUTTON_NEGATIVE);

        // The playlist page's menu: the queue is saved as a new playlist.
        tapRow("Play Queue");
        waitUntil("the playlist page shows the queue", () -> browseTexts().containsAll(QUEUE));
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("New playlist");
        type("Evening");
        press(BUTTON_POSITIVE);
        waitUntil("load is offered", () -> menuShows(R.id.toolbar_browse, R.id.playlist_load));

        // Another queue; the play queue's menu saves it over the stored playlist.
        menu(R.id.toolbar_browse, R.id.action_home);
        tapRow("Favorites");
        tapRow("Polar Night");
        waitUntil("the device plays the favorites", () -> "Polar Night".equals(livingRoom.playing()));
        List<String> favorites = livingRoom.queueNames();
        openPlayQueue();
        menu(R.id.toolbar_play, R.id.playlist_save);
        waitForDialog("Save playlist");
        pick("Evening");
        waitForDialog("Overwrite the selected playlist?");
        press(BUTTON_POSITIVE);
        screen.runFor(500);

        // The next run of the app loads it into the emptied queue, then deletes it.
        StubDevice livingRoomAgain = restart();
        tapRow("Play Queue");
        waitUntil("the playlist page shows the queue", () -> browseTexts().containsAll(QUEUE));
        menu(R.id.toolbar_browse, R.id.playlist_clear);
        waitUntil("the device's queue is empty", () -> livingRoomAgain.queueNames().isEmpty());
        menu(R.id.toolbar_browse, R.id.playlist_load);
        waitForDialog("Evening");
        pick("Evening");
        waitUntil("the device's queue is the stored playlist", () -> livingRoomAgain.queueNames().equals(favorites));

        menu(R.id.toolbar_browse, R.id.playlist_load);
        waitForDialog("Evening");
        row("Evening").findViewById(R.id.delete_button).performClick();
        waitForDialog("Delete this playlist?");
        press(BUTTON_POSITIVE);
        waitUntil("no playlist is left to load", () -> dialog() == null
                && !menuShows(R.id.toolbar_browse, R.id.playlist_load));
    }

    @Test
    public void playlistNamesAreNeededAndNotTakenTwice() {
        StubDevice livingRoom = startWith("Living Room");
        waitForDialog("Firmware update");
        press(BUTTON_NEGATIVE);
        tapRow("Play Queue");
        waitUntil("the playlist page shows the queue", () -> browseTexts().containsAll(QUEUE));

        // No name: nothing is stored.
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("New playlist");
        press(BUTTON_POSITIVE);
        screen.runFor(500);
        assertFalse("nothing to load", menuShows(R.id.toolbar_browse, R.id.playlist_load));
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("New playlist");
        type("Evening");
        press(BUTTON_POSITIVE);
        waitUntil("load is offered", () -> menuShows(R.id.toolbar_browse, R.id.playlist_load));

        // A name in use: "no" asks again with the name typed, "yes" stores the queue under it.
        menu(R.id.toolbar_browse, R.id.action_home);
        tapRow("Favorites");
        tapRow("Polar Night");
        waitUntil("the device plays the favorites", () -> "Polar Night".equals(livingRoom.playing()));
        List<String> favorites = livingRoom.queueNames();
        menu(R.id.toolbar_browse, R.id.action_home);
        tapRow("Play Queue");
        waitUntil("the playlist page shows the queue", () -> browseTexts().containsAll(favorites));
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("Save playlist");
        press(BUTTON_POSITIVE);
        waitForDialog("New playlist");
        type("Evening");
        press(BUTTON_POSITIVE);
        waitForDialog("A playlist with this name already exists. Overwrite it?");
        press(BUTTON_NEGATIVE);
        waitUntil("the name is asked again, as typed", () -> dialogTexts().contains("Evening")
                && dialogTexts().contains("New playlist"));
        press(BUTTON_POSITIVE);
        waitForDialog("A playlist with this name already exists. Overwrite it?");
        press(BUTTON_POSITIVE);
        screen.runFor(500);

        menu(R.id.toolbar_browse, R.id.playlist_clear);
        waitUntil("the device's queue is empty", () -> livingRoom.queueNames().isEmpty());
        menu(R.id.toolbar_browse, R.id.playlist_load);
        waitForDialog("Evening");
        assertEquals("one playlist of that name", List.of("Load playlist", "Evening"), dialogTexts());
        pick("Evening");
        waitUntil("the device's queue is the queue stored last", () -> livingRoom.queueNames().equals(favorites));
    }
}
