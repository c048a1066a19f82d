/*
 * Robolectric tests that drive the demo app through MainScreen, from its launch to a device's
 * lists, dialogs, context menus and log mail. Most tests begin with openLivingRoom, which starts a
 * run, opens the "Living Room" row and keeps the matching StubDevice in the device field. Each
 * step taps something, then waits with waitUntil until the app's views or the StubDevice's
 * recorded state show the effect. The screen and device fields are set anew by each test before
 * any helper uses them. Activities the app starts (settings, context menus) are only recorded by
 * Robolectric, so the tests build them from the recorded intents.
 */
package com.valnovia.streamsdkdemo.browsing;

import static com.valnovia.streamsdkdemo.MainScreen.findView;
import static com.valnovia.streamsdkdemo.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.streamsdkdemo.MainScreen;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.ui.appsettings.AppSettingsActivity;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing.ContextMenuActivity;
import com.valnovia.stubs.AppHost;
import com.valnovia.stubs.StubDevice;
import com.valnovia.stubs.StubDevices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The main screen and browsing a device's lists, as a person uses them, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    /**
     * Set at the start of each test by MainScreen.start or openLivingRoom; every helper below
     * reads it, so none may run before that.
     */
    private MainScreen screen;
    /**
     * The StubDevice behind the opened row, found by the UUID of the DeviceManager that the list
     * opened; assertions read its playing track, play state, edit values and queue to see what the
     * app sent.
     */
    private StubDevice device;

    /** The run ends with the test, as the phone ends it. */
    @After
    public void endRun() {
        // MainScreen.start also ends an earlier run, but the last test of the class has no next
        // start, so the run must end here too.
        MainScreen.endRun();
    }

    @Test
    public void mainScreenHasDrawerBrowseAreaAndPlayer() {
        openLivingRoom();
        // The title is checked only once the home list is shown.
        screen.waitUntil("the browse area shows the device's home list", () -> screen.browseTexts().contains("Music Library"));
        assertEquals("Home", screen.activity.getTitle().toString());
        // Living Room's queue is paused: the mini player is up over the full play screen below it.
        screen.waitUntil("the mini player shows the paused track", () -> screen.activity
                .<com.sothree.slidinguppanel.SlidingUpPanelLayout>findViewById(R.id.sliding_layout).getPanelState()
                == PanelState.COLLAPSED && AppHost.shownTexts(view(R.id.play_widget_container)).contains("Ping Me Softly"));
        // The full play screen's fragment is present even while the panel is collapsed.
        assertNotNull("the full play screen is there", screen.activity.getSupportFragmentManager()
                .findFragmentById(R.id.play_view_container));
    }

    @Test
    public void browsesListsAndGridsInAndOutInChunks() {
        openLivingRoom();
        // tapRow waits until the row is shown and scrolls to it when it is off screen, so no
        // separate wait is needed before a tap.
        tapRow("Music Library");
        screen.waitUntil("Music Library is shown", () -> screen.browseTexts().contains("Artists")
                && "Music Library".contentEquals(screen.activity.getTitle()));
        tapRow("Albums");
        // Albums appear as tiles by default;
        // rowsShowTheirKindAndTileListsAreListsWhenTheSettingSaysSo turns them into a list.
        screen.waitUntil("the albums are tiles", () -> MainScreen.shownList(view(R.id.browse_container)) instanceof GridView
                && screen.browseTexts().contains("Northern Lights"));
        tapRow("Loopback Sessions");
        screen.waitUntil("the album page has its header and numbered tracks", () -> MainScreen.shownList(view(R.id.browse_container))
                instanceof ListView && screen.browseTexts().containsAll(List.of("Loopback Sessions", "The Localhosts",
                "1", "Ping Me Softly", "2", "Port 80 Blues")));
        // The play button is looked up under the shown list, since the album's header row holds
        // it; tap asserts it is shown and enabled.
        tap(MainScreen.shownList(view(R.id.browse_container)), R.id.fab);
        screen.waitUntil("the header's play button plays the album", () -> "Ping Me Softly".equals(device.playing())
                && device.playState() == PlayState.ePlayStatePlay);

        // Toolbar back and onBackPressed each go up one level: Loopback Sessions to Albums, then
        // Albums to Music Library.
        tapToolbarBack();
        screen.waitUntil("back at the albums", () -> MainScreen.shownList(view(R.id.browse_container)) instanceof GridView
                && "Albums".contentEquals(screen.activity.getTitle()));
        screen.activity.onBackPressed();
        screen.waitUntil("back at Music Library", () -> "Music Library".contentEquals(screen.activity.getTitle()));

        tapRow("All Tracks");
        AbsListView list = waitForRows("Take 001");
        // Position 129 is the 130th row, "Take 130"; its get_dirty flag being true shows that the
        // list knows its length before the rows at its end are loaded.
        assertTrue("the list's end is not loaded yet", ((BrowseRowEntry) list.getItemAtPosition(129)).get_dirty());
        // Each pass scrolls one list height and runs 50 ms of the app's clock with frames drawn,
        // so requested chunks arrive and rows are laid out; the loop stops once the last position
        // is visible.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
            screen.runFor(50);
        }
        tapRow("Take 130");
        screen.waitUntil("the device plays the last row", () -> "Take 130".equals(device.playing()));

        // The home action returns to the device's home list from any depth.
        shadowOf(screen.activity).clickMenuItem(R.id.action_home);
        screen.waitUntil("home again", () -> screen.browseTexts().contains("Internet Radio")
                && "Home".contentEquals(screen.activity.getTitle()));
    }

    @Test
    public void editsEveryKindOfRow() {
        openLivingRoom();
        tapRow("Settings");

        tapRow("Device name");
        // typeAndOk waits for the value dialog itself, so the tap's dialog needs no wait of its
        // own.
        typeAndOk("Den");
        screen.waitUntil("the device is renamed", () -> "Den".equals(device.name()));

        tapRow("Wi-Fi password");
        EditText password = editText(editDialog());
        // The input type is read before typing, because typeAndOk closes the dialog.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        typeAndOk("s3cret");
        screen.waitUntil("the device has the password", () -> "s3cret".equals(device.editValue("ui:/settings", "Wi-Fi password")));

        tapRow("Sleep timer");
        typeAndOk("45");
        // The device stores the bare "45" while the row shows it with a unit, so both sides are
        // checked.
        screen.waitUntil("the device has the timer and the list shows it", () -> "45".equals(
                device.editValue("ui:/settings", "Sleep timer")) && screen.browseTexts().contains("45 min"));

        tapRow("IP address");
        typeAndOk("127.0.0.9");
        screen.waitUntil("the device has the address", () -> "127.0.0.9".equals(device.editValue("ui:/settings", "IP address")));

        tapRow("Auto standby");
        // A checkbox row changes on the tap alone, with no dialog; the stored value becomes "0".
        screen.waitUntil("the checkbox is cleared", () -> "0".equals(device.editValue("ui:/settings", "Auto standby")));

        tapRow("Display brightness");
        Dialog sliderDialog = dialog("Display brightness");
        SeekBar bar = findView(sliderDialog.getWindow().getDecorView(), SeekBar.class);
        // Down at 0.2 of the track, a move at 0.3, up at 0.4; the device then holds "40", so the
        // value follows where the finger lifts.
        screen.slide(bar, 0.2, 0.3, 0.4);
        button(sliderDialog, Dialog.BUTTON_POSITIVE);
        screen.waitUntil("the device has the brightness", () -> "40".equals(device.editValue("ui:/settings", "Display brightness")));

        tapRow("Network check");
        // The execute row ran on the device, which answers with a message.
        button(dialog("Network check\nDen reaches its server at 127.0.0.2."), Dialog.BUTTON_NEGATIVE);

        tapRow("Proxy (managed by the administrator)");
        // The managed row opens only an error dialog; the assert after it checks that its value
        // stays "none".
        button(dialog(screen.activity.getString(R.string.error_item_not_available)), Dialog.BUTTON_POSITIVE);
        assertEquals("none", device.editValue("ui:/settings", "Proxy (managed by the administrator)"));

        tapRow("Audio output");
        // The device stores the entry's key "coaxial" while the list shows its label "Coaxial".
        choose(dialog("Audio output", "Coaxial"), "Coaxial");
        screen.waitUntil("the device has the output and the list shows it", () -> "coaxial".equals(
                device.editValue("ui:/settings", "Audio output")) && screen.browseTexts().contains("Coaxial"));
    }

    @Test
    public void contextMenusOfRowHeaderAndPlayingItem() {
        openLivingRoom();
        tapRow("Favorites");
        // The row's own menu button, found inside the row view that waitForRowView returns.
        tap(waitForRowView("Polar Night"), R.id.context_menu_button);
        ContextMenuActivity rowMenu = contextMenu();
        assertEquals("Polar Night", ((TextView) rowMenu.findViewById(R.id.context_menu_title)).getText().toString());
        tapRow(rowMenu.findViewById(R.id.container_context_menu), "Play now");
        // isFinishing shows that the menu closes once its action has run.
        screen.waitUntil("the device plays the row", () -> "Polar Night".equals(device.playing())
                && device.playState() == PlayState.ePlayStatePlay && rowMenu.isFinishing());

        // Back goes from Favorites to the home list.
        screen.activity.onBackPressed();
        tapRow("Music Library");
        tapRow("Albums");
        tapRow("Broken Records");
        // The albums' tiles show the artist too, so the page is known by its first track.
        screen.waitUntil("the album page is up", () -> screen.browseTexts().containsAll(List.of("Mono Tones", "Scratch")));
        // findViewById on the list returns its first match, the album header's button, so the menu
        // acts on the whole album.
        tap(MainScreen.shownList(view(R.id.browse_container)), R.id.context_menu_button);
        ContextMenuActivity listMenu = contextMenu();
        tapRow(listMenu.findViewById(R.id.container_context_menu), "Add all to play queue");
        screen.waitUntil("the device queued the album", () -> device.queueNames().containsAll(List.of("Scratch", "Warped"))
                && listMenu.isFinishing());

        // Tapping the mini player's album art expands the panel to the full play screen.
        tap(view(R.id.play_widget_container), R.id.album_art);
        screen.waitUntil("the play screen is up", () -> screen.activity.<com.sothree.slidinguppanel.SlidingUpPanelLayout>
                findViewById(R.id.sliding_layout).getPanelState() == PanelState.EXPANDED);
        // The play screen's own menu button, beside its audio settings (its pages' rows have menu buttons too).
        tap((View) view(R.id.play_view_container).findViewById(R.id.audio_settings_button).getParent(),
                R.id.context_menu_button);
        ContextMenuActivity playingMenu = contextMenu();
        tapRow(playingMenu.findViewById(R.id.container_context_menu), "Remove from play queue");
        // The removed track is Polar Night, queued by the row menu above.
        screen.waitUntil("the device removed the playing track", () -> !device.queueNames().contains("Polar Night"));
    }

    @Test
    public void deviceMessagesAndAlertsAreShownAndAnswered() {
        openLivingRoom();
        tapRow("Music Library");
        tapRow("Albums");
        tapRow("Broken Records");
        tapRow("Skipping Track");
        // The device reports a decode error for this track; the positive answer asks it to stop.
        button(dialog("Playback Error\nPlayback Error: Skipping Track cannot be decoded\n"
                + "Do you want to stop the playback?"), Dialog.BUTTON_POSITIVE);
        screen.waitUntil("the device stopped", () -> device.playState() == PlayState.ePlayStateStop);

        shadowOf(screen.activity).clickMenuItem(R.id.action_home);
        tapRow("Settings");
        // Messages that come while one is shown wait for it, one at a time, however it is closed.
        String check = "Network check\nLiving Room reaches its server at 127.0.0.2.";
        // Two taps queue two messages; back closes the first, which brings up the second; a third
        // tap queues while the second is up; closing the second brings up the third; a fourth tap
        // queues again.
        tapRow("Network check");
        tapRow("Network check");
        Dialog first = dialog(check);
        first.onBackPressed();
        Dialog second = dialog(check);
        tapRow("Network check");
        button(second, Dialog.BUTTON_NEGATIVE);
        Dialog third = dialog(check);
        tapRow("Network check");
        // Half a second of clock gives any wrongly shown extra message time to appear before the
        // count.
        screen.runFor(500);
        assertEquals("one message at a time", 1, ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown.isShowing() && texts(shown).contains(check)).count());
        button(third, Dialog.BUTTON_NEGATIVE);
        // The fourth message appears once the third is closed.
        button(dialog(check), Dialog.BUTTON_NEGATIVE);

        tapRow("Clear play queue");
        // The dialog is known by its question and both buttons; the positive one is "Clear".
        button(dialog("Clear the play queue?", "Cancel", "Clear"), Dialog.BUTTON_POSITIVE);
        screen.waitUntil("the device cleared its queue", () -> device.queueSize() == 0);

        tapRow("Device options");
        // The options list's name entry opens a value dialog for the new name.
        choose(dialog("Living Room", "Name: Living Room", "Show device info", "Close"), "Name: Living Room");
        typeAndOk("Den");
        screen.waitUntil("the device is renamed", () -> "Den".equals(device.name()));
    }

    @Test
    public void sendsTheDeviceLogs() throws Exception {
        openLivingRoom();
        shadowOf(screen.activity).clickMenuItem(R.id.action_send_logs);
        screen.waitUntil("a mail is offered", () -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail attaches the archive through the app's file provider, under its device_logs
        // path.
        assertEquals("the archive is attached", Uri.parse("content://" + screen.activity.getString(
                R.string.file_provider_authority) + "/device_logs/logs.tgz"), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deviceLogs/logs.tgz");
        // Gunzipping gives the tar bytes; a tar stores its files' contents uncompressed, so the
        // log text can be searched in them directly.
        try (InputStream in = new java.util.zip.GZIPInputStream(new java.io.FileInputStream(file))) {
            assertTrue("the archive holds the device's log", new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .contains("device Living Room"));
        }
    }

    @Test
    public void rowsShowTheirKindAndTileListsAreListsWhenTheSettingSaysSo() {
        // No device is open here; the drawer's settings button is reached without one.
        screen = MainScreen.start();
        // The setting, from the drawer's settings button, before a device is open.
        tap(view(R.id.drawer_container), R.id.toolbar_settings);
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(AppSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is turned into a running settings screen, since Robolectric does not
        // start it.
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, intent).setup().get();
        View root = settings.getWindow().getDecorView();
        screen.waitUntil("the settings are shown", () -> findText(root, settings.getString(R.string.pref_browse_always_list_title)) != null);
        View entry = findText(root, settings.getString(R.string.pref_browse_always_list_title));
        // Climbs from the title TextView up to the RecyclerView's direct child, the whole
        // preference row, whose click changes the setting.
        while (!(entry.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        settings.finish();

        // The device is opened only after the setting is changed.
        device = StubDevices.byUuid(screen.openDevice("Living Room").getDeviceRowEntry().getUUID());
        tapRow("Music Library");
        View header = waitForRowView("Shared folders");
        assertNotNull("a header row is a section header", header.findViewById(R.id.headerName));
        View disabled = waitForRowView("NAS (offline)");
        // A disabled row is drawn at alpha 0.6, allowed 0.01 either way.
        assertEquals("a disabled row is dimmed", 0.6f, disabled.getAlpha(), 0.01);
        assertFalse("a row without a menu has no menu button", disabled.findViewById(R.id.context_menu_button).isShown());

        tapRow("Albums");
        View album = waitForRowView("Northern Lights");
        assertTrue("tile lists are lists now", MainScreen.shownList(view(R.id.browse_container)) instanceof ListView);
        assertTrue("an album row has its menu button", album.findViewById(R.id.context_menu_button).isShown());
    }

    @Test
    public void aFailedLogDownloadIsToldAndNoMailGoesOut() throws Exception {
        openLivingRoom();
        // The phone cannot store the archive: a file stands where its folder goes.
        File folder = new File(screen.activity.getCacheDir(), "deviceLogs");
        // Removes any folder left by an earlier run so that createNewFile can succeed; it returns
        // false, and the assert fails, when something already stands there.
        deleteTree(folder);
        assertTrue(folder.createNewFile());
        shadowOf(screen.activity).clickMenuItem(R.id.action_send_logs);
        screen.waitUntil("the failure is told", () -> screen.activity.getString(R.string.log_download_failed)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Null means nothing was started after the failure, so no chooser went out.
        assertNull("no mail goes out", shadowOf(screen.activity).getNextStartedActivity());
    }

    private static void deleteTree(File file) {
        // Depth first: children go before their folder; listFiles gives null for a plain or
        // missing file, which is then only deleted. A failed delete is ignored.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteTree(children[i]);
        }
        file.delete();
    }

    private static View findText(View view, String text) {
        // The first shown TextView whose text equals text exactly, searched depth first in child
        // order.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- the screen ----

    private void openLivingRoom() {
        screen = MainScreen.start();
        // The opened DeviceManager's UUID finds the StubDevice that the assertions read.
        device = StubDevices.byUuid(screen.openDevice("Living Room").getDeviceRowEntry().getUUID());
    }

    private View view(int id) {
        return screen.activity.findViewById(id);
    }

    private static List<String> texts(Dialog dialog) {
        return AppHost.shownTexts(dialog.getWindow().getDecorView());
    }

    /** The dialog on the screen that shows these texts (the device's firmware offer may be up too). */
    private Dialog dialog(String... shown) {
        // One-element array, since the lambda cannot assign a local; the loop keeps the last match
        // in shown order, so with several matches the most recently shown wins.
        Dialog[] found = new Dialog[1];
        screen.waitUntil("a dialog shows " + List.of(shown), () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // containsAll lets a dialog be known by only some of its texts, while another
                // dialog such as the firmware offer stays up.
                if (dialog.isShowing() && texts(dialog).containsAll(List.of(shown))) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog on the screen that asks for a value. */
    private Dialog editDialog() {
        Dialog[] found = new Dialog[1];
        screen.waitUntil("a dialog asks for a value", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // editText gives null for a dialog without a text field, so only value dialogs
                // match.
                if (dialog.isShowing() && editText(dialog) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the entry of a list dialog. */
    private void choose(Dialog dialog, String entry) {
        ListView list = findView(dialog.getWindow().getDecorView(), ListView.class);
        // Only rows that are laid out are searched; an entry scrolled out of view fails with "no
        // entry".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.shownTexts(list.getChildAt(i)).contains(entry)) {
                // The adapter position is the first visible position plus the child index; the id
                // passed is 0.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The toolbar's back arrow, shown below a device's home list. */
    private void tapToolbarBack() {
        Toolbar toolbar = (Toolbar) view(R.id.toolbar_browse);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is found by its drawable being the very object of
            // getNavigationIcon.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    private void tapRow(String name) {
        screen.tapRow(name);
    }

    private void tapRow(View root, String name) {
        screen.tapRow(root, name);
    }

    private View waitForRowView(String name) {
        // Rows are searched only under the browse area, not in the drawer or dialogs.
        return screen.waitForRowView(screen.activity.findViewById(R.id.browse_container), name);
    }

    private AbsListView waitForRows(String name) {
        // Returns the list only after the row is shown, so its count and items are those of the
        // loaded page.
        waitForRowView(name);
        return MainScreen.shownList(view(R.id.browse_container));
    }

    // ---- dialogs ----

    private EditText editText(Dialog dialog) {
        return findView(dialog.getWindow().getDecorView(), EditText.class);
    }

    /** Types into the text field of the dialog that asks for a value and taps its OK button. */
    private void typeAndOk(String text) {
        Dialog dialog = editDialog();
        // setText puts the text in directly, with no key events.
        editText(dialog).setText(text);
        button(dialog, Dialog.BUTTON_POSITIVE);
    }

    private void button(Dialog dialog, int which) {
        // Value and message dialogs may be either AlertDialog class; any other Dialog fails the
        // cast.
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        assertTrue("the button is shown", button.isShown());
        button.performClick();
        // Idling after the click runs the work the button posted, such as the request to the
        // device.
        AppHost.idle();
    }

    // ---- context menus ----

    /** The context menu the main screen started, brought up as the phone would. */
    private ContextMenuActivity contextMenu() {
        // Waits until the main screen has recorded a started activity; getNextStartedActivity then
        // consumes it, so each menu is taken once.
        screen.waitUntil("a context menu is opened", () -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(ContextMenuActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the menu through create, start and resume, as the phone would bring it up.
        return Robolectric.buildActivity(ContextMenuActivity.class, intent).setup().get();
    }
}
