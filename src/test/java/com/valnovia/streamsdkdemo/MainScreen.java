package com.valnovia.streamsdkdemo;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity;
import com.valnovia.stubs.AppHost;
import com.valnovia.stubs.StubDevices;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The app from its start, as a person uses it: the main screen with the players' list in its drawer. */
public final class MainScreen {

    public final ContentBrowseActivity activity;
    /** Drives the activity's lifecycle (to the background and back). */
    public final org.robolectric.android.controller.ActivityController<ContentBrowseActivity> controller;

    private MainScreen(org.robolectric.android.controller.ActivityController<ContentBrowseActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** The run that the last start began, until the next start ends it. */
    private static MainScreen running;

    /** Starts the app with Wi-Fi up and every stand-in player present; returns once the list shows them all. */
    public static MainScreen start() {
        MainScreen screen = launch();
        // Every present player must be listed before start returns, not just the first one found.
        assertTrue("the device list shows every player", screen.waitFor(() -> StubDevices.present().stream()
                .allMatch(device -> screen.shows(device.name()))));
        return screen;
    }

    /**
     * Starts the app again as a new run (a new process) with Wi-Fi up and every stand-in player present; returns at
     * once, since the last player may open by itself in place of the list.
     */
    public static MainScreen restart() {
        return launch();
    }

    private static MainScreen launch() {
        endRun();
        // Devices and network are up before setup, so the activity finds them when it first
        // starts.
        AppHost.devicesPresent();
        AppHost.networkUp();
        running = new MainScreen(Robolectric.buildActivity(ContentBrowseActivity.class).setup());
        return running;
    }

    /**
     * The last run ends as a phone ends it, when its test ends and before a next run starts: its screen goes, and with
     * it what runs by itself in the background (the device list's refresh timer), which would otherwise reach the next
     * run's devices.
     */
    public static void endRun() {
        // A screen whose activity belongs to another application than the current one was set up
        // for an earlier test, so it is only dropped and its lifecycle is not driven.
        if (running == null || running.activity.getApplication() != org.robolectric.RuntimeEnvironment.getApplication()) {
            running = null;
            return;
        }
        // The state is read once, before any step. Each step is taken only from a state that
        // reached it, so a paused or stopped activity goes straight on to the later steps, in the
        // order pause, stop, destroy.
        androidx.lifecycle.Lifecycle.State state = running.activity.getLifecycle().getCurrentState();
        if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            running.controller.pause();
        }
        if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            running.controller.stop();
        }
        if (state != androidx.lifecycle.Lifecycle.State.DESTROYED) {
            running.controller.destroy();
        }
        running = null;
    }

    public View root() {
        return activity.getWindow().getDecorView();
    }

    /** True when a shown view has this text. */
    public boolean shows(String text) {
        return AppHost.shownTexts(root()).contains(text);
    }

    /** Runs the app until the condition holds, 15 s at most. */
    public boolean waitFor(java.util.function.BooleanSupplier condition) {
        return AppHost.idleUntil(condition, 15000);
    }

    /** The drawer's device list. */
    public ExpandableListView deviceList() {
        // The browse list (a ListFragment) has the same id; the device list is the one in the drawer.
        return root().findViewById(com.valnovia.streamsdkdemo.R.id.drawer_container).findViewById(android.R.id.list);
    }

    /** Taps a player in the device list and waits until it is open and connected. */
    public DeviceManager openDevice(String name) {
        ExpandableListView list = deviceList();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The list shows the container's grouped devices in this order.
        java.util.List<java.util.List<DeviceManager>> groups = DeviceContainer.instance().toSortedGroupedList();
        for (int group = 0; group < groups.size(); group++) {
            for (int child = 0; child < groups.get(group).size(); child++) {
                DeviceManager device = groups.get(group).get(child);
                if (name.equals(device.getDeviceRowEntry().getName())) {
                    // The flat position counts group rows and expanded children. getChildAt counts
                    // only the laid-out rows, hence the first visible position is subtracted.
                    int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                    View row = list.getChildAt(position - list.getFirstVisiblePosition());
                    list.performItemClick(row, position, adapter.getChildId(group, child));
                    // The device list hands the device to the screen from its connecting thread, after it is current.
                    assertTrue(name + " opens", waitFor(() -> DeviceContainer.instance().getCurrentDevice() == device
                            && device.isConnected()
                            && org.robolectric.util.ReflectionHelpers.getField(activity, "_currentDevice") == device));
                    // The screen's reaction to the new device runs before the device is returned.
                    AppHost.idle();
                    return device;
                }
            }
        }
        throw new AssertionError("no " + name + " in the device list");
    }

    /**
     * Runs the app until the condition holds (15 s at most) as a phone does: its clock goes on and the screen is
     * drawn frame by frame, so that delayed work runs and animations (the player's sliding panel) move.
     */
    public boolean waitForFrames(java.util.function.BooleanSupplier condition) {
        View screen = root();
        // Bitmap.createBitmap throws on a zero size, and a screen not yet laid out is 0 by 0. One
        // bitmap of the size at the call is reused for every frame.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(Math.max(1, screen.getWidth()),
                Math.max(1, screen.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        return AppHost.idleUntil(() -> {
            // Each poll moves the main looper's clock on by 20 ms, so one second of app clock is
            // about 50 frames.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            screen.draw(new android.graphics.Canvas(frame));
            return condition.getAsBoolean();
        }, 15000);
    }

    /** Runs the app for this long of its clock, drawing frames. */
    public void runFor(long ms) {
        // The end is in app clock: runFor(500) at uptime 1000 returns once uptime reaches 1500,
        // about 25 frames. The wait's result is not checked.
        long end = android.os.SystemClock.uptimeMillis() + ms;
        waitForFrames(() -> android.os.SystemClock.uptimeMillis() >= end);
    }

    /** Taps the row with this name in the browse list, once the list shows it. */
    public void tapRow(String name) {
        tapRow(activity.findViewById(R.id.browse_container), name);
    }

    /** Taps the row with this name in the list shown under root, once the list shows it. */
    public void tapRow(View root, String name) {
        View row = waitForRowView(root, name);
        AbsListView list = shownList(root);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    public View waitForRowView(View root, String name) {
        // The array carries the found row out of the lambda.
        View[] row = new View[1];
        waitUntil("the list shows " + name, () -> {
            AbsListView list = shownList(root);
            // Before any list is shown, the poll only answers false.
            for (int i = 0; list != null && i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof BrowseRowEntry && name.equals(((BrowseRowEntry) item).get_name())) {
                    // An off-screen row is selected and the poll answers false, so a later poll,
                    // after a frame, finds it laid out.
                    if (i < list.getFirstVisiblePosition() || i > list.getLastVisiblePosition()) {
                        // Scrolled to, as a person would.
                        list.setSelection(i);
                        return false;
                    }
                    // Only laid-out rows are children, indexed from the first visible position.
                    row[0] = list.getChildAt(i - list.getFirstVisiblePosition());
                    return row[0] != null;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The list shown under view: the browse list or grid, or a context menu's list. */
    public static AbsListView shownList(View view) {
        return findView(view, AbsListView.class);
    }

    /** The first shown view of this type under view, in layout order. */
    public static <T extends View> T findView(View view, Class<T> type) {
        // isShown needs every ancestor visible. A hidden match is passed over, but its children
        // are still searched, depth first.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the app until the condition holds (15 s at most, see waitForFrames); else the test fails with what. */
    public void waitUntil(String what, BooleanSupplier condition) {
        assertTrue(what, waitForFrames(condition));
    }

    /** The texts that the browse area shows. */
    public List<String> browseTexts() {
        return AppHost.shownTexts(activity.findViewById(R.id.browse_container));
    }

    /** Taps a button a person can tap: shown and enabled. */
    public static void tap(View root, int id) {
        View button = root.findViewById(id);
        assertTrue(root.getResources().getResourceEntryName(id) + " can be tapped", button.isShown() && button.isEnabled());
        button.performClick();
    }

    /** A finger on a bar: down at the first fraction of its width, moving through the others, up at the last. */
    public void slide(SeekBar bar, double... at) {
        waitUntil("the bar is laid out", () -> bar.getWidth() > 0);
        for (int i = 0; i < at.length; i++) {
            // The first fraction is always DOWN and the last UP. A single fraction gives only
            // DOWN, and two give DOWN then UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == at.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The fraction is of the track between the paddings: width 200 with padding 10 on each
            // side puts 0.4 at 10 + 0.4 × 180 = 82.
            float x = (float) (bar.getPaddingLeft() + at[i] * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()));
            long now = SystemClock.uptimeMillis();
            // The finger is at half the bar's height, with no meta keys.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            // The event goes back to the pool once dispatch has returned.
            event.recycle();
            // Each touch's effects run before the next touch.
            AppHost.idle();
        }
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The last shown is on top. Dismissed dialogs stay in the list, hence the isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts of the dialog on top; none when no dialog is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null ? List.of() : AppHost.shownTexts(dialog.getWindow().getDecorView());
    }

    /** Taps the button of the dialog on top: DialogInterface.BUTTON_POSITIVE, _NEGATIVE. */
    public static void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        // The click's effects run before press returns.
        AppHost.idle();
    }
}
