/*
 * Robolectric tests drive the device list screen against stub players named Küche, Living Room and
 * Office Amp. They check what the list shows, what the stub devices receive, and how lost links,
 * standby and network loss are handled. Each test starts a MainScreen and acts through real view
 * events or stub setters. It then waits on frames or the main looper until the expected state
 * shows, and the @After hook ends the run. Helpers find rows by their shown name, build touch and
 * drag events by hand, and read rows and groups from the ExpandableListView's visible children.
 * The last test uses CurrentTaskExecutor on its own, on real threads with sleeps.
 */
package com.valnovia.streamsdkdemo.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.streamsdkdemo.MainScreen;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.discovery.Discovery;
import com.valnovia.streamsdkdemo.helper.CurrentTaskExecutor;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.ui.appsettings.AppSettingsActivity;
import com.valnovia.stubs.AppHost;
import com.valnovia.stubs.StubDevice;
import com.valnovia.stubs.StubDevices;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Friendly names of the stub devices; rows, stubs and managers are all looked up by these
     * names, so they must match what the stubs report.
     */
    private static final String LIVING_ROOM = "Living Room";
    private static final String KUECHE = "Küche";
    private static final String OFFICE_AMP = "Office Amp";

    /**
     * Screen of the running test, set by MainScreen.start or restart; every helper reads the list
     * and activity through it, so none may run before it is set.
     */
    private MainScreen screen;

    /** The run ends with the test, as the phone ends it. */
    @After
    public void endRun() {
        MainScreen.endRun();
    }

    // ---- jobs ----

    @Test
    public void deviceListShowsEveryPlayerWithItsControlsAndRefreshes() {
        screen = MainScreen.start();
        // rows() reads only visible children, so getting all three names also shows that all three
        // rows fit on the screen.
        assertEquals(Arrays.asList(KUECHE, LIVING_ROOM, OFFICE_AMP), names());
        assertTrue(AppHost.shownTexts(row(KUECHE)).contains("127.0.0.3"));
        // Each bar takes its maximum from its own device: 100 for Living Room, 30 for Küche.
        assertEquals(35, volumeBar(LIVING_ROOM).getProgress());
        assertEquals(100, volumeBar(LIVING_ROOM).getMax());
        assertEquals(10, volumeBar(KUECHE).getProgress());
        assertEquals(30, volumeBar(KUECHE).getMax());
        assertEquals(View.INVISIBLE, volumeBar(OFFICE_AMP).getVisibility());
        assertFalse(row(LIVING_ROOM).findViewById(R.id.device_row_mute_button).isSelected());

        // Küche's link breaks and its volume changes meanwhile: the app hears of it at its next refresh.
        StubDevice kueche = device(KUECHE);
        kueche.setAcceptingLinks(false);
        kueche.setVolume(30);
        kueche.setAcceptingLinks(true);
        screen.runFor(500);
        // Half a second later the bar still shows 10, device volume 20 at Küche's step of 2,
        // because the change came while the link was down.
        assertEquals(10, volumeBar(KUECHE).getProgress());
        pullToRefresh();
        // Device volume 30 at Küche's step of 2 shows as bar progress 15.
        assertTrue("the pulled refresh shows Küche's volume", screen.waitForFrames(() -> volumeBar(KUECHE).getProgress() == 15));

        // The settings button must start AppSettingsActivity for a result, read from the
        // activity's shadow.
        screen.root().findViewById(R.id.toolbar_settings).performClick();
        assertEquals(AppSettingsActivity.class.getName(),
                shadowOf(screen.activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void openingADeviceHandlesNoAnswerStandbyAndRefusedLinks() {
        screen = MainScreen.start();

        // An unanswering device gives the no-response toast, looked for up to 5000 ms, and leaves
        // no device current.
        device(KUECHE).setAnswering(false);
        tap(KUECHE);
        assertTrue(AppHost.idleUntil(() -> text(R.string.info_device_noresponse).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, DeviceContainer.instance().getCurrentDevice());

        // The row must first show the standby, with its bar disabled, so the tap meets a device
        // the app already knows to be in standby.
        device(LIVING_ROOM).setStandbyState(StandbyState.eStandbyStateNetworkStandby.swigValue());
        assertTrue(screen.waitForFrames(() -> !volumeBar(LIVING_ROOM).isEnabled()));
        tap(LIVING_ROOM);
        AlertDialog standby = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.activity.getString(R.string.error_connection_to_standby, LIVING_ROOM),
                shadowOf(standby).getMessage().toString());
        standby.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(null, DeviceContainer.instance().getCurrentDevice());

        // Office Amp still answers pings but refuses the link, then takes it on the retry.
        device(OFFICE_AMP).setAcceptingLinks(false);
        tap(OFFICE_AMP);
        // The wait skips the earlier standby dialog and any ProgressDialog, itself an AlertDialog,
        // so it catches only the failure dialog.
        assertTrue(screen.waitForFrames(() -> ShadowAlertDialog.getLatestAlertDialog() != standby
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.info_connection_failed) + " (" + OFFICE_AMP + ")", shadowOf(failed).getMessage().toString());
        device(OFFICE_AMP).setAcceptingLinks(true);
        // With links accepted again, the positive button retries; afterwards the device is
        // current, Internet Radio shows, and exactly one link exists, so the failed try left none
        // behind.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("Office Amp opens on the retry", screen.waitForFrames(() -> current() == manager(OFFICE_AMP)
                && screen.shows("Internet Radio")));
        assertEquals(1, device(OFFICE_AMP).linkedClients());
    }

    @Test
    public void dragAndDropGroupsAndUngroupsDevices() {
        screen = MainScreen.start();

        // Dropping Küche on Living Room shows one group of both, Living Room first, and sets
        // Küche's source on the stub to Living Room's uuid.
        drag(KUECHE, LIVING_ROOM);
        assertTrue("Küche shows in Living Room's group", screen.waitForFrames(() -> grouped().equals(Arrays.asList(
                Arrays.asList(LIVING_ROOM, KUECHE), Arrays.asList(OFFICE_AMP)))));
        assertEquals(device(LIVING_ROOM).uuid(), device(KUECHE).source());

        // A null target drops below the last row and ungroups: Küche's source is its own uuid
        // again and three single groups show.
        drag(KUECHE, null);
        assertTrue("Küche stands on its own again", screen.waitForFrames(() -> grouped().size() == 3));
        assertEquals(device(KUECHE).uuid(), device(KUECHE).source());
        assertEquals(Arrays.asList(KUECHE, LIVING_ROOM, OFFICE_AMP), names());
        // Every row hears the end of a drag; the devices are told once a drop.
        screen.runFor(1000);
        assertEquals(1, logged("group Küche with Living Room"));
        assertEquals(1, logged("ungroup Küche"));

        // Scrolled down, a row dragged over another group still finds that group's row.
        ExpandableListView list = screen.deviceList();
        // Selecting the last flat position scrolls the list, so child indexes no longer equal flat
        // positions; tap, drag and grouped add the first visible position for that.
        list.setSelection(list.getCount() - 1);
        assertTrue("the list is scrolled", screen.waitForFrames(() -> list.getFirstVisiblePosition() > 0));
        drag(LIVING_ROOM, OFFICE_AMP);
        assertTrue("Office Amp takes no group", screen.waitForFrames(() -> screen.activity.getString(
                R.string.info_nomultiroomsupport).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** How many lines the app logged that start with text. */
    private static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith(text)).count();
    }

    @Test
    public void volumeMuteAndStandbyFromTheListFollowTheDevice() {
        screen = MainScreen.start();
        StubDevice livingRoom = device(LIVING_ROOM);

        // The drag runs from 35 through 40, 42 and 45; the bar need only show more than 38, and
        // the stub must end on exactly the value the bar showed at the lift.
        int volume = dragVolumeBar(LIVING_ROOM, 35, new int[] {40, 42, 45});
        assertTrue(volume > 38);
        assertTrue("the device gets the dragged volume", screen.waitForFrames(() -> livingRoom.volume() == volume));
        screen.runFor(1500);

        // The stub's mute is checked right after the click without waiting, while the button's
        // selected state follows in a later frame.
        row(LIVING_ROOM).findViewById(R.id.device_row_mute_button).performClick();
        assertTrue(livingRoom.mute());
        assertTrue(screen.waitForFrames(() -> row(LIVING_ROOM).findViewById(R.id.device_row_mute_button).isSelected()));

        // Changes made on the device show in the list.
        livingRoom.setMute(false);
        livingRoom.setVolume(60);
        assertTrue(screen.waitForFrames(() -> !row(LIVING_ROOM).findViewById(R.id.device_row_mute_button).isSelected()
                && volumeBar(LIVING_ROOM).getProgress() == 60));

        // Grouping is always on, which hides the power switches; the standby that the device reports dims its row.
        device(KUECHE).setStandbyState(StandbyState.eStandbyStateNetworkStandby.swigValue());
        // Network standby disables both Küche's bar and its mute button; going back online enables
        // the bar again.
        assertTrue(screen.waitForFrames(() -> !volumeBar(KUECHE).isEnabled()
                && !row(KUECHE).findViewById(R.id.device_row_mute_button).isEnabled()));
        device(KUECHE).setStandbyState(StandbyState.eStandbyStateOnline.swigValue());
        assertTrue(screen.waitForFrames(() -> volumeBar(KUECHE).isEnabled()));

        // Küche counts its volume 0..60 in steps of 2: a jump is taken for a slip, a tap moves one step.
        assertEquals("the bar stays at the device's volume", 10, dragVolumeBar(KUECHE, 12, new int[] {25, 27}));
        screen.runFor(1500);
        dragVolumeBar(KUECHE, 25, new int[] {25});
        assertTrue("a tap moves the volume one step", screen.waitForFrames(() -> device(KUECHE).volume() == 22));
    }

    @Test
    public void theLastDeviceOpensByItselfAtTheNextStart() {
        screen = MainScreen.start();
        // Küche is open and showing Music Library when the controller takes the activity down to
        // destroyed; the restarted activity must reach the same manager, connected, without a tap.
        screen.openDevice(KUECHE);
        assertTrue(screen.waitForFrames(() -> screen.shows("Music Library")));
        screen.controller.pause().stop().destroy();

        screen = MainScreen.restart();
        assertTrue("Küche opens by itself", screen.waitForFrames(() -> current() != null && current() == manager(KUECHE)
                && current().isConnected() && screen.shows("Music Library")));
    }

    @Test
    public void deviceLinksDropInTheBackgroundAndComeBack() {
        screen = MainScreen.start();
        DeviceManager livingRoom = screen.openDevice(LIVING_ROOM);
        // With Living Room open, every present stub counts one linked client, not only the opened
        // one.
        assertTrue(screen.waitForFrames(() -> StubDevices.present().stream().allMatch(d -> d.linkedClients() == 1)));

        // Stopping must drop every link within the extra second and the frames waited; starting
        // and resuming restores one link each and keeps the same manager current and connected.
        screen.controller.pause().stop();
        screen.runFor(1000);
        assertTrue("every link drops", screen.waitForFrames(() -> StubDevices.present().stream().allMatch(d -> d.linkedClients() == 0)));

        screen.controller.start().resume();
        assertTrue("every link is back", screen.waitForFrames(() -> StubDevices.present().stream().allMatch(d -> d.linkedClients() == 1)));
        assertTrue(livingRoom.isConnected());
        assertTrue(current() == livingRoom);
    }

    // ---- what the jobs rest on ----

    @Test
    public void wifiDownClearsTheListAndWifiUpBringsItBackInStep() {
        screen = MainScreen.start();
        // With the network down the list empties to the scanning text. Once it is up, all three
        // rows return, and a later volume change still reaches the bar, so updates resume as well
        // as the list.
        AppHost.networkDown();
        assertTrue(screen.waitForFrames(() -> names().isEmpty() && screen.shows(text(R.string.device_scanning))));

        AppHost.networkUp();
        assertTrue(screen.waitForFrames(() -> names().size() == 3));
        device(LIVING_ROOM).setVolume(50);
        assertTrue("the list follows the device again", screen.waitForFrames(() -> volumeBar(LIVING_ROOM).getProgress() == 50));
    }

    @Test
    public void aReceiverWhoseSourceLeavesStandsOnItsOwn() {
        screen = MainScreen.start();
        // Grouping goes through Discovery directly with the managers' row entries, skipping the
        // drag, so only the reaction to the source leaving is tested.
        Discovery.instance().group(manager(KUECHE).getDeviceRowEntry(), manager(LIVING_ROOM).getDeviceRowEntry());
        assertTrue(screen.waitForFrames(() -> grouped().equals(Arrays.asList(
                Arrays.asList(LIVING_ROOM, KUECHE), Arrays.asList(OFFICE_AMP)))));

        // Marking Living Room as gone leaves Küche as its own group beside Office Amp.
        StubDevices.setPresent(device(LIVING_ROOM).uuid(), false);
        assertTrue("Küche stays in the list on its own", screen.waitForFrames(() -> grouped().equals(Arrays.asList(
                Arrays.asList(KUECHE), Arrays.asList(OFFICE_AMP)))));
    }

    @Test
    public void theVolumeExecutorSendsOnlyTheLatestValueOnce() throws InterruptedException {
        // Runs on real threads, not the Robolectric looper, so it waits with a latch and sleeps.
        CurrentTaskExecutor executor = new CurrentTaskExecutor();
        List<Integer> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.concurrent.CountDownLatch running = new java.util.concurrent.CountDownLatch(1);
        // The latch shows the worker has started before two tasks are set back to back; 800 ms
        // later only the second has run, and only once, so a task replaced before its turn is
        // dropped.
        executor.startExecution(300);
        executor.setCurrTask(running::countDown);
        assertTrue(running.await(2, java.util.concurrent.TimeUnit.SECONDS));
        executor.setCurrTask(() -> sent.add(1));
        executor.setCurrTask(() -> sent.add(2));
        Thread.sleep(800);
        assertEquals(Arrays.asList(2), sent);

        // After stopExecution, a newly set task does not run within the next 500 ms.
        executor.stopExecution();
        executor.setCurrTask(() -> sent.add(3));
        Thread.sleep(500);
        assertEquals(Arrays.asList(2), sent);
    }

    // ---- helpers ----

    private String text(int id) {
        return screen.activity.getString(id);
    }

    private static StubDevice device(String name) {
        // get() throws NoSuchElementException when no stub has this name.
        return StubDevices.all().stream().filter(d -> d.name().equals(name)).findFirst().get();
    }

    private static DeviceManager manager(String name) {
        // Finds the app's DeviceManager through the stub's uuid, the key DeviceContainer is
        // queried by.
        return DeviceContainer.instance().get(device(name).uuid());
    }

    private static DeviceManager current() {
        return DeviceContainer.instance().getCurrentDevice();
    }

    /** The device rows shown, top to bottom. */
    private List<View> rows() {
        // Only the list's current children are walked, so rows scrolled out of sight are missing;
        // children without the friendly-name view are skipped.
        List<View> rows = new ArrayList<>();
        ExpandableListView list = screen.deviceList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.device_name_friendly_text_view) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : rows()) {
            names.add(((TextView) row.findViewById(R.id.device_name_friendly_text_view)).getText().toString());
        }
        return names;
    }

    /** The shown names by group, as the list's adapter groups them. */
    private List<List<String>> grouped() {
        List<List<String>> groups = new ArrayList<>();
        ExpandableListView list = screen.deviceList();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getExpandableListPosition needs a flat position, so the child index is offset by the
            // first visible position; the packed value then gives the group index.
            long packed = list.getExpandableListPosition(list.getFirstVisiblePosition() + i);
            TextView name = list.getChildAt(i).findViewById(R.id.device_name_friendly_text_view);
            if (name == null) {
                continue;
            }
            int group = ExpandableListView.getPackedPositionGroup(packed);
            // Groups are added until the index exists, so a group above the first visible one
            // stays as an empty list.
            while (groups.size() <= group) {
                groups.add(new ArrayList<>());
            }
            groups.get(group).add(name.getText().toString());
        }
        return groups;
    }

    private View row(String name) {
        for (View row : rows()) {
            if (name.equals(((TextView) row.findViewById(R.id.device_name_friendly_text_view)).getText().toString())) {
                return row;
            }
        }
        // The failure lists the shown names, which tells a scrolled-away row from a renamed one.
        throw new AssertionError("no row " + name + " in " + names());
    }

    private SeekBar volumeBar(String name) {
        return row(name).findViewById(R.id.device_row_volume_bar);
    }

    private void tap(String name) {
        ExpandableListView list = screen.deviceList();
        View row = row(name);
        // performItemClick takes the flat position and id; idling the main looper lets the click's
        // posted work run before the test checks.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.idle();
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0, so each event stands alone
        // rather than sharing a gesture's down time.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private void pullToRefresh() {
        android.view.ViewGroup swipe = screen.root().findViewById(R.id.swipeRefreshLayout);
        // A press near the top, fifteen moves of 40 px down to 600 and a lift make the pull that
        // the refresh at Küche's bar relies on.
        swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 20));
        for (int y = 40; y <= 600; y += 40) {
            swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, y));
        }
        swipe.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 600));
        screen.runFor(300);
        // The spinner tells of the refresh when its view animation ends, which Robolectric's drawing does not reach
        // (it keeps the window's drawing time still); it is ended as a phone's next frame ends it.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // The spinner is picked out by its class's simple name and ended through reflection.
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                ReflectionHelpers.callInstanceMethod(swipe.getChildAt(i), "onAnimationEnd");
            }
        }
        AppHost.idle();
    }

    /** Drags a row's volume bar through the given volumes, as a finger does; returns the volume the bar shows. */
    private int dragVolumeBar(String name, int from, int[] through) {
        SeekBar bar = volumeBar(name);
        // Touches go along the middle of the bar's height.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x(bar, from), y));
        for (int volume : through) {
            bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x(bar, volume), y));
        }
        // Progress is read at the lift, before idling, so it is what the finger left and not a
        // later update from the device.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x(bar, through[through.length - 1]), y));
        int shown = bar.getProgress();
        AppHost.idle();
        return shown;
    }

    private static float x(SeekBar bar, int progress) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Maps a progress to an x inside the padded track: with width 200, padding 10 on each side
        // and max 100, progress 35 gives 10 + 180 × 35 / 100 = 73.
        return bar.getPaddingLeft() + width * progress / (float) bar.getMax();
    }

    /**
     * Long-presses a row until its drag starts, moves it over the target row (or below the rows, for null) and
     * drops it there; the window's drag events go through the view tree as the system sends them.
     */
    private void drag(String name, String target) {
        ExpandableListView list = screen.deviceList();
        View row = row(name);
        int[] at = center(row);
        int[] listAt = new int[2];
        list.getLocationInWindow(listAt);
        // The press uses list-relative coordinates while drag events use window coordinates, hence
        // the offset by the list's window location.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, at[0] - listAt[0], at[1] - listAt[1]));
        // 800 ms passes the standard long-press timeout so the row's drag starts; the cancel then
        // ends the touch without a click.
        screen.runFor(800);
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, at[0] - listAt[0], at[1] - listAt[1]));
        // Drag events go to the window's ViewRootImpl, reached by reflection, so they pass through
        // the whole view tree.
        Object root = ReflectionHelpers.callInstanceMethod(screen.root(), "getViewRootImpl");
        int[] to;
        if (target != null) {
            to = center(row(target));
        } else {
            View last = rows().get(rows().size() - 1);
            to = center(last);
            // With no target, the drop point lies two row heights below the last row's centre.
            to[1] += last.getHeight() * 2;
        }
        dispatch(root, DragEvent.ACTION_DRAG_STARTED, at[0], at[1]);
        // Four location steps move only in y, by quarters: from 100 to 300 they go 150, 200, 250,
        // 300, while x stays at the start.
        for (int step = 1; step <= 4; step++) {
            dispatch(root, DragEvent.ACTION_DRAG_LOCATION, at[0], at[1] + (to[1] - at[1]) * step / 4);
        }
        dispatch(root, DragEvent.ACTION_DROP, to[0], to[1]);
        dispatch(root, DragEvent.ACTION_DRAG_ENDED, to[0], to[1]);
    }

    private static int[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        at[0] += view.getWidth() / 2;
        at[1] += view.getHeight() / 2;
        return at;
    }

    private static void dispatch(Object viewRoot, int action, float x, float y) {
        Method obtain = null;
        // Takes the static obtain with the most parameters, whatever its signature on the running
        // platform.
        for (Method method : DragEvent.class.getDeclaredMethods()) {
            if (method.getName().equals("obtain") && Modifier.isStatic(method.getModifiers())
                    && (obtain == null || method.getParameterCount() > obtain.getParameterCount())) {
                obtain = method;
            }
        }
        Object[] args = new Object[obtain.getParameterCount()];
        Class<?>[] types = obtain.getParameterTypes();
        boolean actionSet = false;
        int floats = 0;
        // The first int is the action and later ints are 0; the first two floats are x and y and
        // later ones 0f; any boolean is true only for DRAG_ENDED; object parameters stay null.
        for (int i = 0; i < args.length; i++) {
            if (types[i] == int.class) {
                args[i] = actionSet ? 0 : action;
                actionSet = true;
            } else if (types[i] == float.class) {
                args[i] = floats == 0 ? x : floats == 1 ? y : 0f;
                floats++;
            } else if (types[i] == boolean.class) {
                args[i] = action == DragEvent.ACTION_DRAG_ENDED;
            }
        }
        try {
            obtain.setAccessible(true);
            DragEvent event = (DragEvent) obtain.invoke(null, args);
            // After the root's dispatchDragEvent, the main looper is idled so handling and posted
            // work finish before the next event.
            ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchDragEvent",
                    ReflectionHelpers.ClassParameter.from(DragEvent.class, event));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppHost.idle();
    }
}
