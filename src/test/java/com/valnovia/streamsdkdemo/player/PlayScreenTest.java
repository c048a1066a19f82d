/*
 * Drives the player end to end under Robolectric through PlayerScreen's helpers. Each UI test
 * opens a stub device, starts something playing from a browse list, then taps, slides and uses the
 * back key and toolbar menus on the mini player and the expanded play screen. It checks the views
 * against the stub device's state: title, play state, time, volume, mute, repeat and shuffle.
 * Every check polls with screen.waitUntil, because the views and the device change while the run
 * goes on. The last test checks TrackControls directly, without any view.
 */
package com.valnovia.streamsdkdemo.player;

import static com.valnovia.streamsdkdemo.MainScreen.dialog;
import static com.valnovia.streamsdkdemo.MainScreen.dialogTexts;
import static com.valnovia.streamsdkdemo.MainScreen.press;
import static com.valnovia.streamsdkdemo.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.valnovia.remotebrowser.Control;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.TrackControls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The mini player and the play screen of "Living Room" (jobs 1 to 5 of the player). */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest extends PlayerScreen {

    @Test
    public void miniPlayerAndPlayScreenShowWhatPlays() {
        openLivingRoom();
        playFavorite("Polar Night");
        // isArt passes only for a bitmap not built from a resource, so a fallback icon never
        // satisfies this wait.
        screen.waitUntil("the mini player shows the album art", () -> isArt(widget().findViewById(R.id.album_art)));

        openPlayScreen();
        // containsAll only asks that each string is shown somewhere on the play screen, in any
        // order.
        screen.waitUntil("the play screen shows the track", () -> texts(playScreen()).containsAll(List.of("Media server",
                "Polar Night", "Aurora Field", "Northern Lights", "FLAC", "1411 kb/s, 44.1 kHz, 16 bit, 2 ch", "05:01"))
                && isArt(playScreen().findViewById(R.id.album_art)));
        // At least 2 s of play shows that the clock moves, not just its start. The shown time must
        // match the device's count, e.g. 7 s shows 00:07; the minutes are fixed at 00, so this
        // only holds under a minute.
        screen.waitUntil("the play screen counts the time", () -> device.playTime() >= 2
                && text(playScreen(), R.id.text_time).equals(String.format("00:%02d", device.playTime())));

        closePlayScreen();
    }

    @Test
    public void transportButtonsFollowTheControlsTheDeviceAllows() {
        openLivingRoom();
        tapRow("Music Library");
        tapRow("Playlists");
        tapRow("Evening Mix");
        // play returns only once the device plays the row and the panel is collapsed, so the mini
        // player's buttons are up.
        play("Port 80 Blues");
        tap(widget(), R.id.play_pause_button);
        // Each wait checks the device's state rather than the button's icon.
        screen.waitUntil("the mini player pauses", () -> device.playState() == PlayState.ePlayStatePause);
        tap(widget(), R.id.play_pause_button);
        screen.waitUntil("the mini player plays on", () -> device.playState() == PlayState.ePlayStatePlay);

        openPlayScreen();
        // Past its first seconds previous starts the track over; tapped again it goes back.
        tapUntil(playScreen(), R.id.previous_rewind_button, "previous", () -> "Ping Me Softly".equals(device.playing()));
        tap(playScreen(), R.id.next_forward_button);
        // Next brings back the track that was playing before "previous" moved to Ping Me Softly.
        screen.waitUntil("next", () -> "Port 80 Blues".equals(device.playing()));
        tap(playScreen(), R.id.stop_button);
        // enabled() also requires the button to be shown and fully opaque, so a dimmed stop button
        // counts as off here.
        screen.waitUntil("the device stops and the player goes away", () -> device.playState() == PlayState.ePlayStateStop
                && !enabled(playScreen(), R.id.stop_button) && panel().getPanelState() == PanelState.HIDDEN);

        back(); // up to Home
        // Three back presses lead from the playlist through Playlists and Music Library.
        back();
        back();
        playFavorite("Deezer Flow");
        // The program allows only pause: previous is off, next stays on to offer the subscription.
        screen.waitUntil("previous is off", () -> !enabled(widget(), R.id.previous_rewind_button));
        openPlayScreen();
        screen.waitUntil("previous is off on the play screen", () -> !enabled(playScreen(), R.id.previous_rewind_button));
        tap(playScreen(), R.id.next_forward_button);
        screen.waitUntil("the subscription is offered", () -> dialogTexts().contains(
                screen.activity.getString(R.string.deezer_subscribe_dialog_message)));
        // The tap on next only opens the offer; this proves the device was not told to skip.
        assertEquals("the device stays on the program", "Deezer Flow", device.playing());
        // Dismisses the offer with its negative button.
        press(android.content.DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void seekWithTheButtonsAndTheTimeBar() {
        openLivingRoom();
        playFavorite("Localhost Talk #12");
        openPlayScreen();
        // Needs a non-zero time on screen before pausing, so the pause freezes a known position.
        screen.waitUntil("the time reached the screen", () -> device.playTime() >= 1
                && !text(playScreen(), R.id.text_time).equals("00:00"));

        // Paused, the device's clock stands still: each step lands on an exact time.
        tap(playScreen(), R.id.play_pause_button);
        screen.waitUntil("paused", () -> device.playState() == PlayState.ePlayStatePause);
        // With the clock stopped, +15 then -15 must land exactly back, e.g. 3 → 18 → 3; the
        // 00:%02d format holds while paused + 15 stays under 60.
        int paused = device.playTime();
        tap(playScreen(), R.id.seek_plus_15_button);
        screen.waitUntil("+15 s", () -> device.playTime() == paused + 15
                && text(playScreen(), R.id.text_time).equals(String.format("00:%02d", paused + 15)));
        tap(playScreen(), R.id.seek_minus_15_button);
        screen.waitUntil("-15 s", () -> device.playTime() == paused
                && text(playScreen(), R.id.text_time).equals(String.format("00:%02d", paused)));

        SeekBar bar = playScreen().findViewById(R.id.time_bar_seek);
        // slide goes from the left edge to half the width in 25 moves of 0.02, with one extra
        // point at 0.5 before the finger lifts.
        slide(bar, 0.0, 0.5);
        // The middle is expected within 30 s of 900 s; the text then shows real minutes, e.g. 905
        // s gives 15:05.
        screen.waitUntil("the bar seeks to the middle", () -> Math.abs(device.playTime() - 900) <= 30
                && text(playScreen(), R.id.text_time).equals(String.format("%02d:%02d", device.playTime() / 60, device.playTime() % 60)));
    }

    @Test
    public void volumeMuteRepeatAndShuffle() {
        openLivingRoom();
        playFavorite("Polar Night");
        openPlayScreen();
        SeekBar volume = playScreen().findViewById(R.id.volume_bar);
        // In this player the bar shows the device's volume directly, starting at 35.
        assertEquals(35, volume.getProgress());

        // The drag starts where the thumb is (0.35), so it is not taken for a slip.
        slide(volume, 0.35, 0.50);
        // A margin of 2 allows for rounding between the finger's position and the bar's value.
        screen.waitUntil("the device takes the new volume", () -> Math.abs(device.volume() - 50) <= 2
                && volume.getProgress() == device.volume());

        tap(playScreen(), R.id.mute_button);
        // While muted the bar shows 0; unmuting must bring it back to the device's volume.
        screen.waitUntil("muted", () -> device.mute() && volume.getProgress() == 0);
        tap(playScreen(), R.id.mute_button);
        screen.waitUntil("unmuted", () -> !device.mute() && volume.getProgress() == device.volume());

        ImageView repeat = playScreen().findViewById(R.id.repeat_button);
        // Parallel arrays: the i-th tap must reach modes[i] and show icons[i], so their orders
        // must match.
        int[] icons = {R.drawable.ic_play_repeat_one, R.drawable.ic_play_repeat_all, R.drawable.ic_play_repeat_none};
        RepeatMode[] modes = {RepeatMode.eRepeatOne, RepeatMode.eRepeatAll, RepeatMode.eRepeatNone};
        for (int i = 0; i < modes.length; i++) {
            tap(playScreen(), R.id.repeat_button);
            // The lambda can only capture an effectively final local, hence this copy of i.
            int at = i;
            // The device reports repeat as a raw number, so the enum is compared through
            // swigValue().
            screen.waitUntil("repeat " + modes[i], () -> device.repeat() == modes[at].swigValue() && shows(repeat, icons[at]));
        }

        ImageView shuffle = playScreen().findViewById(R.id.shuffle_button);
        tap(playScreen(), R.id.shuffle_button);
        screen.waitUntil("shuffle on", () -> device.random() == RandomMode.eRandomEnabled.swigValue()
                && shows(shuffle, R.drawable.ic_play_shuffle_on));
        tap(playScreen(), R.id.shuffle_button);
        screen.waitUntil("shuffle off", () -> device.random() == RandomMode.eRandomDisabled.swigValue()
                && shows(shuffle, R.drawable.ic_play_shuffle_off));
    }

    @Test
    public void playInfoSheetShowsDescriptionPerformersAndReleaseDate() {
        openLivingRoom();
        playFavorite("Deezer Flow");
        openPlayScreen();
        // menu() asserts that the item is visible, so the test waits for it first.
        screen.waitUntil("the info item is offered", () -> infoItemShown());
        menu(R.id.action_info);
        screen.waitUntil("the sheet shows the info", () -> dialogTexts().containsAll(List.of(
                "Endless music picked for you", "Aurora Field", "2021")));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void playScreenFollowsTheKindOfItem() {
        openLivingRoom();
        // A track plays through the queue: the queue tab.
        playFavorite("Polar Night");
        openPlayScreen();
        screen.waitUntil("the queue tab", () -> queueTabShown());
        closePlayScreen();

        // A Spotify podcast: ±15 s instead of shuffle and repeat, Spotify's icon instead of the art.
        play("Localhost Talk #12");
        // Checked at once, since play already waited for the mini player; the mini icon there
        // differs from ic_play_default on the play screen.
        assertTrue("the Spotify icon", shows(widget().findViewById(R.id.album_art), R.drawable.ic_play_spotify_mini));
        openPlayScreen();
        screen.waitUntil("seek buttons, no shuffle or repeat", () -> enabled(playScreen(), R.id.seek_plus_15_button)
                && enabled(playScreen(), R.id.seek_minus_15_button)
                && !playScreen().findViewById(R.id.shuffle_button).isShown()
                && !playScreen().findViewById(R.id.repeat_button).isShown()
                && shows(playScreen().findViewById(R.id.album_art), R.drawable.ic_play_default));
        closePlayScreen();

        // A Deezer FLAC program: the FLAC badge, its info, no queue.
        play("Deezer Flow");
        openPlayScreen();
        // The FLAC badge, the title, the info item and the absence of the queue tab must all hold
        // together.
        screen.waitUntil("the FLAC badge and the info item", () -> playScreen().findViewById(R.id.flac_icon).isShown()
                && texts(playScreen()).contains("Deezer Flow") && infoItemShown() && !queueTabShown());
        menu(R.id.action_info);
        screen.waitUntil("the sheet shows the program's description", () -> dialogTexts().contains("Endless music picked for you"));
        // The sheet is dismissed so that the panel can be tapped closed.
        dialog().dismiss();
        closePlayScreen();

        // A live radio: the song over the station's name, no time, only pause and stop.
        back();
        tapRow("Internet Radio");
        // The device reports the station's row name, while the mini player must show the song
        // title.
        play("Loopback FM", "Blue Circuits - Night Drive");
        openPlayScreen();
        screen.waitUntil("the song over the station", () -> texts(playScreen()).containsAll(List.of(
                "Internet radio", "Blue Circuits - Night Drive", "Loopback FM", "AAC")));
        // Both the time text and the time bar must be hidden.
        assertFalse("no time", playScreen().findViewById(R.id.text_time).isShown()
                || playScreen().findViewById(R.id.time_bar_seek).isShown());
        for (int button : new int[] {R.id.previous_rewind_button, R.id.next_forward_button, R.id.shuffle_button, R.id.repeat_button}) {
            // The resource entry name makes each failure message name its button.
            assertFalse(screen.activity.getResources().getResourceEntryName(button) + " is off", enabled(playScreen(), button));
        }
        assertTrue("pause is on", enabled(playScreen(), R.id.play_pause_button));
        assertFalse("no queue tab for the radio", queueTabShown());
        closePlayScreen();

        // A track again: the queue tab is back.
        back();
        playFavorite("Polar Night");
        openPlayScreen();
        screen.waitUntil("the queue tab is back", () -> queueTabShown());
    }

    @Test
    public void volumeBarCountsStepsTakesTapsAsOneStepAndRejectsJumps() {
        open("K\u00fcche"); // volume 20 of 0..60 in steps of 2, limited to 80 %
        playFavorite("Polar Night");
        openPlayScreen();
        SeekBar volume = playScreen().findViewById(R.id.volume_bar);
        // A max of 30 is 60 divided by the step of 2, so one unit of the bar is one step and
        // progress = volume / 2; volume 20 shows as 10.
        assertEquals("the bar counts steps", 30, volume.getMax());
        assertEquals(10, volume.getProgress());

        // The drag starts on the thumb (10/30) and ends at 20/30, i.e. volume 40.
        slide(volume, 10 / 30.0, 20 / 30.0);
        screen.waitUntil("a drag sets the volume", () -> Math.abs(device.volume() - 40) <= 2 && volume.getProgress() == device.volume() / 2);
        int dragged = device.volume();

        // From and to are equal, so slide sends two points at 0.9: a tap.
        slide(volume, 0.9, 0.9);
        // The tap is far above the thumb, yet it moves only one step of 2, e.g. 40 → 42.
        screen.waitUntil("a tap moves the volume by one step toward it", () -> device.volume() == dragged + 2);

        // This drag starts at 0.9 while the thumb sits near 42/60 = 0.7, far from the finger.
        slide(volume, 0.9, 1.0);
        // runFor gives any late change time to arrive before the assert.
        screen.runFor(1500);
        assertEquals("a drag far from the thumb is taken for a slip", dragged + 2, device.volume());

        // (dragged + 2) / 60 is the thumb's own position, so this drag is accepted and runs to the
        // top.
        slide(volume, (dragged + 2) / 60.0, 1.0);
        screen.waitUntil("at the top the limit notice shows", () -> device.volume() == 60
                && playScreen().findViewById(R.id.volume_limit_notice).isShown());
        screen.waitUntil("and goes again", () -> !playScreen().findViewById(R.id.volume_limit_notice).isShown());
    }

    @Test
    public void timeBarTakesTapsAsSteps() {
        openLivingRoom();
        playFavorite("Localhost Talk #12");
        openPlayScreen();
        tap(playScreen(), R.id.play_pause_button);
        screen.waitUntil("paused", () -> device.playState() == PlayState.ePlayStatePause
                && text(playScreen(), R.id.text_time).equals(String.format("00:%02d", device.playTime())));
        SeekBar bar = playScreen().findViewById(R.id.time_bar_seek);
        slide(bar, 0.0, 0.5);
        // Bar progress and device time both count seconds, so they must be equal.
        screen.waitUntil("in the middle", () -> device.playTime() > 800 && bar.getProgress() == device.playTime());
        int middle = device.playTime();

        slide(bar, 0.9, 0.9);
        // A tap on the far side of the thumb adds exactly 15 s; the clock is stopped, so no drift.
        screen.waitUntil("a tap after the thumb: +15 s", () -> device.playTime() == middle + 15);
        slide(bar, 0.1, 0.1);
        screen.waitUntil("a tap before the thumb: -15 s", () -> device.playTime() == middle);
        // Starting at 0.6, away from the thumb near 0.5, this drag must be ignored.
        slide(bar, 0.6, 0.85);
        screen.runFor(1500);
        assertEquals("a drag far from the thumb is taken for a slip", middle, device.playTime());

        closePlayScreen();
        // The Favorites list is still shown, so the program's row can be tapped directly.
        play("Deezer Flow");
        openPlayScreen();
        SeekBar programBar = playScreen().findViewById(R.id.time_bar_seek);
        screen.waitUntil("the program's time", () -> device.playTime() >= 1 && programBar.isShown());
        tap(playScreen(), R.id.play_pause_button);
        screen.waitUntil("paused", () -> device.playState() == PlayState.ePlayStatePause);
        int program = device.playTime();
        slide(programBar, 0.0, 0.5);
        screen.runFor(1500);
        // Only pause is allowed for the program, so a drag that starts on the thumb still leaves
        // the time alone.
        assertEquals("without the seek control the bar does not move", program, device.playTime());
    }

    @Test
    public void eachControlOfTheDeviceTurnsOnItsOwnButton() {
        // A LinkedHashMap keeps the checks, and so the failure messages, in insertion order.
        Map<Control, Predicate<TrackControls>> buttons = new LinkedHashMap<>();
        buttons.put(Control.eControlPause, TrackControls::isPausable);
        buttons.put(Control.eControlPrevious, TrackControls::isPreviousAvailable);
        buttons.put(Control.eControlNext, TrackControls::isNextAvailable);
        buttons.put(Control.eControlShuffle, TrackControls::isShuffleAvailable);
        buttons.put(Control.eControlShuffleRepeatAll, TrackControls::isShuffleRepeatAllAvailable);
        buttons.put(Control.eControlRepeatOne, TrackControls::isRepeatOneAvailable);
        buttons.put(Control.eControlRepeatAll, TrackControls::isRepeatAllAvailable);
        buttons.put(Control.eControlSeekTime, TrackControls::isSeekTimeAvailable);
        long all = 0;
        // Each control's swigValue is used as a bit: built from one value alone, TrackControls
        // must turn on only that control's button, and any control not in the map must turn on
        // none.
        for (Control control : Control.values()) {
            // all ORs together every value, for the check that all buttons are on.
            all |= control.swigValue();
            TrackControls only = new TrackControls(control.swigValue());
            buttons.forEach((button, on) -> assertEquals(control + " alone, " + button, control == button, on.test(only)));
        }
        TrackControls every = new TrackControls(all);
        buttons.forEach((button, on) -> assertTrue("all controls, " + button, on.test(every)));
    }

    /**
     * A drawable with no resource id (zero or less) counts as downloaded art.
     */
    private boolean isArt(ImageView view) {
        // The players' art is a PNG from their HTTP server; the fallback icons are resources.
        return view.getDrawable() instanceof BitmapDrawable
                && org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() <= 0;
    }

    /**
     * findItem returns null when the menu lacks the item; that counts as not shown.
     */
    private boolean infoItemShown() {
        androidx.appcompat.widget.Toolbar toolbar = playScreen().findViewById(R.id.toolbar_play);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.action_info);
        return item != null && item.isVisible();
    }

    /**
     * isShown also needs every parent to be visible, so a hidden panel hides the tabs too.
     */
    private boolean queueTabShown() {
        return playScreen().findViewById(R.id.play_tabs).isShown();
    }

    /**
     * Casts without a check: the id must name a TextView.
     */
    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
