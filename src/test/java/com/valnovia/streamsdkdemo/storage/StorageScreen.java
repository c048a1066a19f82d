package com.valnovia.streamsdkdemo.storage;

import static com.valnovia.streamsdkdemo.MainScreen.dialog;
import static com.valnovia.streamsdkdemo.MainScreen.dialogTexts;
import static com.valnovia.streamsdkdemo.MainScreen.findView;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.valnovia.streamsdkdemo.MainScreen;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.stubs.AppHost;
import com.valnovia.stubs.StubDevice;
import com.valnovia.stubs.StubDevices;

import org.junit.After;

import java.util.List;

/** The main screen with its dialogs and menus, as a person uses them. */
abstract class StorageScreen {

    MainScreen screen;

    /** The run ends with the test, as the phone ends it. */
    @After
    public void endRun() {
        MainScreen.endRun();
    }

    /** Starts the app (again: a new run with the same files) and opens this player. */
    StubDevice startWith(String deviceName) {
        screen = MainScreen.start();
        // The stub device is found by the UUID of the opened player's row.
        return StubDevices.byUuid(screen.openDevice(deviceName).getDeviceRowEntry().getUUID());
    }

    /**
     * The next run of the app (same files, the players as their data file gives them): it opens the last player by
     * itself; returns that player.
     */
    StubDevice restart() {
        screen = MainScreen.restart();
        // Connected, with the browse list up ("Play Queue" shows): the run has settled on the last
        // player.
        screen.waitUntil("the last player opens again", () -> DeviceContainer.instance().getCurrentDevice() != null
                && DeviceContainer.instance().getCurrentDevice().isConnected() && screen.browseTexts().contains("Play Queue"));
        return StubDevices.byUuid(DeviceContainer.instance().getCurrentDevice().getDeviceRowEntry().getUUID());
    }

    /** Waits until a dialog shows this text. */
    void waitForDialog(String text) {
        screen.waitUntil("a dialog shows " + text, () -> dialogTexts().contains(text));
    }

    /** Taps the dialog's list row with this text; returns the row. */
    View row(String text) {
        ListView list = ((AlertDialog) dialog()).getListView();
        // Only rows laid out on screen are children, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + dialogTexts());
    }

    void pick(String text) {
        ListView list = ((AlertDialog) dialog()).getListView();
        View row = row(text);
        // The adapter position comes from the view, since a child's index differs from it once the
        // list scrolls.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Lets the work the click posts run.
        AppHost.idle();
    }

    /** Types into the dialog's text field. */
    void type(String text) {
        // The first text field in the dialog's window.
        EditText field = findView(dialog().getWindow().getDecorView(), EditText.class);
        field.setText(text);
    }

    /** The menu of a toolbar: shown items can be chosen. */
    boolean menuShows(int toolbarId, int itemId) {
        Toolbar toolbar = screen.activity.findViewById(toolbarId);
        // findItem gives null for an item the menu lacks.
        return toolbar.getMenu().findItem(itemId) != null && toolbar.getMenu().findItem(itemId).isVisible();
    }

    void menu(int toolbarId, int itemId) {
        assertTrue("menu item shown", menuShows(toolbarId, itemId));
        Toolbar toolbar = screen.activity.findViewById(toolbarId);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        AppHost.idle();
    }

    /** The mini player's art opens the play screen; its second tab shows the play queue. */
    void openPlayQueue() {
        View widget = screen.activity.findViewById(R.id.play_widget_container);
        // Wait for the art before tapping it.
        screen.waitUntil("the mini player is up", () -> widget.findViewById(R.id.album_art).isShown());
        widget.findViewById(R.id.album_art).performClick();
        com.sothree.slidinguppanel.SlidingUpPanelLayout panel = screen.activity.findViewById(R.id.sliding_layout);
        screen.waitUntil("the play screen is up", () -> panel.getPanelState()
                == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED);
        com.google.android.material.tabs.TabLayout tabs = screen.activity.findViewById(R.id.play_tabs);
        // Two tabs; the second (index 1) is the queue.
        screen.waitUntil("the play screen has its queue tab", () -> tabs.isShown() && tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        // The queue's tab is up once its menu offers to save the playlist.
        screen.waitUntil("the play queue's menu is up", () -> menuShows(R.id.toolbar_play, R.id.playlist_save));
    }

    /** The drawer's settings button opens the app's settings. */
    android.app.Activity openSettings() {
        screen.activity.findViewById(R.id.toolbar_settings).performClick();
        return next(com.valnovia.streamsdkdemo.ui.appsettings.AppSettingsActivity.class, screen.activity);
    }

    /** The activity that the given one started last, brought up. */
    <T extends android.app.Activity> T next(Class<T> type, android.app.Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's list, so each started activity
        // is returned only once.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue(type.getSimpleName() + " is started", intent != null
                && type.getName().equals(intent.getComponent().getClassName()));
        // setup takes the activity through create, start and resume.
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        AppHost.idle();
        return activity;
    }

    static List<String> texts(android.app.Activity activity) {
        return AppHost.shownTexts(activity.getWindow().getDecorView());
    }

    /** Taps the row of a settings screen that shows this title. */
    void tapPreference(android.app.Activity settings, String title) {
        // Searches the whole window for the row.
        View row = rowWithText(settings.getWindow().getDecorView(), title);
        assertTrue("settings show " + title, row != null);
        row.performClick();
        AppHost.idle();
    }

    private static View rowWithText(View view, String text) {
        // In a RecyclerView, a shown child that holds the text is the row, taken whole.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).isShown() && AppHost.shownTexts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Otherwise depth-first through the children, first match in child order. A view that is
        // no ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = rowWithText(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        // No view below holds the text.
        return null;
    }

    /** Taps the row with this name in the browse list, once the list shows it. */
    void tapRow(String name) {
        screen.tapRow(name);
    }
}
