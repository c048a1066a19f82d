/*
 * Robolectric tests drive the app's playlist storage through its menus and dialogs against a stub
 * Living Room device. They cover saving the shown queue as a new playlist, overwriting one,
 * loading it into an emptied queue after a restart, deleting it, and refusing empty or duplicate
 * names. Each test starts in startOnTheQueuePage, then uses playFavorites to replace the device's
 * queue and keep the list that later loads must reproduce. Waits key on dialog titles, shown texts
 * or the device's queue, with short runFor pauses only where a confirmation leaves nothing visible
 * to wait for.
 */
package com.valnovia.streamsdkdemo.storage;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.valnovia.streamsdkdemo.MainScreen.dialog;
import static com.valnovia.streamsdkdemo.MainScreen.dialogTexts;
import static com.valnovia.streamsdkdemo.MainScreen.press;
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

    /**
     * Titles the playlist page must list at start and after a restart; checks use containsAll, so
     * other rows may also be shown.
     */
    private static final List<String> QUEUE = List.of("Ping Me Softly", "Port 80 Blues", "Time To Live");

    @Test
    public void savedQueueIsLoadedDeletedAndKeptOverRestarts() {
        // The playlist page's menu: the queue is saved as a new playlist.
        StubDevice livingRoom = startOnTheQueuePage();
        saveAsNew("Evening");

        // Another queue; the play queue's menu saves it over the stored playlist.
        List<String> favorites = playFavorites(livingRoom);
        openPlayQueue();
        menu(R.id.toolbar_play, R.id.playlist_save);
        waitForDialog("Save playlist");
        // Picking an existing name in the save dialog leads to the overwrite question rather than
        // a name prompt.
        pick("Evening");
        waitForDialog("Overwrite the selected playlist?");
        press(BUTTON_POSITIVE);
        // No screen change marks the end of the save, so the main thread is simply run for a
        // while.
        screen.runFor(500);

        // The next run of the app loads it into the emptied queue, then deletes it.
        StubDevice livingRoomAgain = restart();
        tapRow("Play Queue");
        screen.waitUntil("the playlist page shows the queue", () -> screen.browseTexts().containsAll(QUEUE));
        // Emptying the queue first means a queue equal to favorites afterwards can only have come
        // from the loaded playlist.
        menu(R.id.toolbar_browse, R.id.playlist_clear);
        screen.waitUntil("the device's queue is empty", () -> livingRoomAgain.queueNames().isEmpty());
        menu(R.id.toolbar_browse, R.id.playlist_load);
        waitForDialog("Evening");
        pick("Evening");
        // Comparing with favorites rather than QUEUE shows the overwrite stored the second queue.
        screen.waitUntil("the device's queue is the stored playlist", () -> livingRoomAgain.queueNames().equals(favorites));

        menu(R.id.toolbar_browse, R.id.playlist_load);
        waitForDialog("Evening");
        row("Evening").findViewById(R.id.delete_button).performClick();
        waitForDialog("Delete this playlist?");
        press(BUTTON_POSITIVE);
        // Deleting the only playlist must both close the dialog and hide the load item.
        screen.waitUntil("no playlist is left to load", () -> dialog() == null
                && !menuShows(R.id.toolbar_browse, R.id.playlist_load));
    }

    @Test
    public void playlistNamesAreNeededAndNotTakenTwice() {
        StubDevice livingRoom = startOnTheQueuePage();

        // No name: nothing is stored.
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("New playlist");
        // Confirming with the name field left empty.
        press(BUTTON_POSITIVE);
        screen.runFor(500);
        assertFalse("nothing to load", menuShows(R.id.toolbar_browse, R.id.playlist_load));
        saveAsNew("Evening");

        // A name in use: "no" asks again with the name typed, "yes" stores the queue under it.
        List<String> favorites = playFavorites(livingRoom);
        menu(R.id.toolbar_browse, R.id.action_home);
        tapRow("Play Queue");
        screen.waitUntil("the playlist page shows the queue", () -> screen.browseTexts().containsAll(favorites));
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("Save playlist");
        // The positive button of the save dialog asks for a new name instead of picking a stored
        // one.
        press(BUTTON_POSITIVE);
        waitForDialog("New playlist");
        type("Evening");
        press(BUTTON_POSITIVE);
        waitForDialog("A playlist with this name already exists. Overwrite it?");
        // Declining the overwrite must reopen the name prompt with the typed name still in it.
        press(BUTTON_NEGATIVE);
        screen.waitUntil("the name is asked again, as typed", () -> dialogTexts().contains("Evening")
                && dialogTexts().contains("New playlist"));
        press(BUTTON_POSITIVE);
        waitForDialog("A playlist with this name already exists. Overwrite it?");
        press(BUTTON_POSITIVE);
        screen.runFor(500);

        menu(R.id.toolbar_browse, R.id.playlist_clear);
        screen.waitUntil("the device's queue is empty", () -> livingRoom.queueNames().isEmpty());
        menu(R.id.toolbar_browse, R.id.playlist_load);
        waitForDialog("Evening");
        // The title plus exactly one row proves overwriting added no second playlist of the same
        // name.
        assertEquals("one playlist of that name", List.of("Load playlist", "Evening"), dialogTexts());
        pick("Evening");
        screen.waitUntil("the device's queue is the queue stored last", () -> livingRoom.queueNames().equals(favorites));
    }

    /** Living Room open, its firmware offer declined, on its playlist page with the queue. */
    private StubDevice startOnTheQueuePage() {
        StubDevice livingRoom = startWith("Living Room");
        waitForDialog("Firmware update");
        press(BUTTON_NEGATIVE);
        tapRow("Play Queue");
        screen.waitUntil("the playlist page shows the queue", () -> screen.browseTexts().containsAll(QUEUE));
        return livingRoom;
    }

    /** The playlist page's menu stores the shown queue as a new playlist under this name. */
    private void saveAsNew(String name) {
        menu(R.id.toolbar_browse, R.id.playlist_save);
        waitForDialog("New playlist");
        type(name);
        press(BUTTON_POSITIVE);
        // The load item appearing is the only sign here that the save went through.
        screen.waitUntil("load is offered", () -> menuShows(R.id.toolbar_browse, R.id.playlist_load));
    }

    /** Home > Favorites > "Polar Night": the device plays the favorites; returns its queue then. */
    private List<String> playFavorites(StubDevice device) {
        menu(R.id.toolbar_browse, R.id.action_home);
        tapRow("Favorites");
        tapRow("Polar Night");
        screen.waitUntil("the device plays the favorites", () -> "Polar Night".equals(device.playing()));
        // The queue is read once the favorites play, so it is the list later loads must match.
        return device.queueNames();
    }
}
