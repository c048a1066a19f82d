package com.valnovia.streamsdkdemo.player;

import static com.valnovia.streamsdkdemo.MainScreen.tap;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valnovia.streamsdkdemo.MainScreen;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.stubs.AppHost;
import com.valnovia.stubs.StubDevice;
import com.valnovia.stubs.StubDevices;

import org.junit.After;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The player as a person uses it: the main screen with "Living Room" open, its mini player and play screen. */
abstract class PlayerScreen {

    /**
     * Set by open; null until a test opens a player.
     */
    MainScreen screen;
    StubDevice device;

    /** The run ends with the test, as the phone ends it. */
    @After
    public void endRun() {
        MainScreen.endRun();
    }

    void openLivingRoom() {
        open("Living Room");
    }

    void open(String name) {
        screen = MainScreen.start();
        // The stub device is looked up by the UUID of the opened player's row.
        device = StubDevices.byUuid(screen.openDevice(name).getDeviceRowEntry().getUUID());
    }

    View widget() {
        return screen.activity.findViewById(R.id.play_widget_container);
    }

    View playScreen() {
        return screen.activity.findViewById(R.id.play_view_container);
    }

    SlidingUpPanelLayout panel() {
        return screen.activity.findViewById(R.id.sliding_layout);
    }

    List<String> texts(View view) {
        return AppHost.shownTexts(view);
    }

    /** Taps a button again and again (a few times at most) until the condition holds, as a person does with "previous". */
    void tapUntil(View root, int id, String what, BooleanSupplier condition) {
        // Three tries at most, each waiting up to 1000 ms of uptime.
        for (int i = 0; i < 3; i++) {
            tap(root, id);
            long end = SystemClock.uptimeMillis() + 1000;
            // The wait also ends at the deadline, so the condition is asked again to tell success
            // from time running out.
            if (screen.waitForFrames(() -> condition.getAsBoolean() || SystemClock.uptimeMillis() > end)
                    && condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError(what);
    }

    boolean enabled(View root, int id) {
        View button = root.findViewById(id);
        // A dimmed button (alpha below 1) counts as off even when shown and enabled.
        return button.isShown() && button.isEnabled() && button.getAlpha() == 1f;
    }

    /** Taps the row with this name in the browse list, once the list shows it. */
    void tapRow(String name) {
        screen.tapRow(name);
    }

    /** Home > Favorites, tap a row: the device plays it and the mini player shows it. */
    void playFavorite(String name) {
        tapRow("Favorites");
        play(name);
    }

    /** Taps a row of the shown list: the device plays it and the mini player shows it. */
    void play(String name) {
        play(name, name);
    }

    /** Taps a row of the shown list: the device plays it and the mini player shows this title. */
    void play(String name, String title) {
        tapRow(name);
        // All four must hold in one check: the device plays this row, in play state, and the
        // collapsed mini player shows the title.
        screen.waitUntil("the mini player shows " + title, () -> name.equals(device.playing())
                && device.playState() == com.valnovia.remotebrowser.PlayState.ePlayStatePlay
                && texts(widget()).contains(title)
                && panel().getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /** The mini player's art opens the play screen. */
    void openPlayScreen() {
        tap(widget(), R.id.album_art);
        screen.waitUntil("the play screen is up", () -> panel().getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /** The phone's back key. */
    void back() {
        screen.activity.onBackPressed();
        // Lets the work posted by the back key run before the test goes on.
        AppHost.idle();
    }

    /** True when the image shows this drawable resource. */
    static boolean shows(android.widget.ImageView view, int drawable) {
        // An image with no drawable never matches.
        return view.getDrawable() != null
                && org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    /** The play screen's toolbar takes it down to the mini player. */
    void closePlayScreen() {
        tap(playScreen(), R.id.toolbar_play);
        screen.waitUntil("back to the mini player", () -> panel().getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    void menu(int itemId) {
        Toolbar toolbar = playScreen().findViewById(R.id.toolbar_play);
        assertTrue("menu item shown", toolbar.getMenu().findItem(itemId).isVisible());
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    /** A finger on a bar: down at the fraction "from" of its width, moving in small steps to "to", up there. */
    void slide(SeekBar bar, double from, double to) {
        // At most 0.02 of the width per move: 0.35 to 0.50 takes 8 moves.
        int steps = (int) Math.ceil(Math.abs(to - from) / 0.02);
        // The down point, the moves, and "to" once more, so the finger rests at "to" before it
        // lifts. A tap (0 steps) is two points at "from".
        double[] at = new double[steps + 2];
        for (int i = 0; i < at.length; i++) {
            // With no steps the division would be 0 / 0.
            at[i] = steps == 0 ? from : from + (to - from) * Math.min(i, steps) / steps;
        }
        screen.slide(bar, at);
    }
}
