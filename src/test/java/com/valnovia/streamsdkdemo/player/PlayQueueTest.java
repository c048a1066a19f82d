/*
 * Robolectric test of the play screen's queue page, built on PlayerScreen, whose helpers open
 * Living Room and provide the screen, the stub device and the panel. It browses to a playlist,
 * plays a track and opens the queue tab. It then checks that tapping, deleting, dragging and
 * clearing rows change the stub's queue and the page's adapter in step. Names come from the
 * adapter's items, rows are scrolled into sight before use, and drags are raw touch events sent to
 * the RecyclerView.
 */
package com.valnovia.streamsdkdemo.player;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.ui.player.queue.PlayQueueAdapter;
import com.valnovia.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The play queue page of the play screen (job 6 of the player). */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest extends PlayerScreen {

    @Test
    public void queuePagePlaysReordersDeletesAndClears() {
        openLivingRoom();
        tapRow("Music Library");
        tapRow("Playlists");
        tapRow("Evening Mix");
        play("Ping Me Softly");
        openPlayScreen();
        TabLayout tabs = playScreen().findViewById(R.id.play_tabs);
        // The queue is the second of two tabs, so index 1 is selected.
        screen.waitUntil("the queue tab is shown", () -> tabs.isShown() && tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        List<String> queue = List.of("Ping Me Softly", "Port 80 Blues", "Polar Night", "Magnetic");
        screen.waitUntil("the page lists the queue", () -> rowNames().equals(queue)
                && texts(playScreen()).contains(screen.activity.getString(R.string.playqueue_title)));

        row("Magnetic").performClick();
        // The tapped row must both play on the stub and be the only row marked selected.
        screen.waitUntil("the tapped row plays and is marked", () -> "Magnetic".equals(device.playing())
                && row("Magnetic").isSelected() && !row("Ping Me Softly").isSelected());

        menu(R.id.playlist_edit);
        screen.waitUntil("edit mode", () -> row("Port 80 Blues").findViewById(R.id.delete_button).isShown());
        row("Port 80 Blues").findViewById(R.id.delete_button).performClick();
        // Both the stub's queue and the adapter must lose the row, so the page matches the device.
        screen.waitUntil("the row is deleted", () -> device.queueNames().equals(List.of("Ping Me Softly", "Polar Night", "Magnetic"))
                && rowNames().equals(device.queueNames()));

        drag(row("Ping Me Softly"), row("Magnetic"));
        // Moving the first row below Magnetic gives Polar Night, Magnetic, Ping Me Softly, and the
        // playing track does not change.
        screen.waitUntil("the row is moved", () -> device.queueNames().equals(List.of("Polar Night", "Magnetic", "Ping Me Softly"))
                && rowNames().equals(device.queueNames()) && "Magnetic".equals(device.playing()));

        // Still in edit mode: clearing ends it, and the panel slides again.
        menu(R.id.playlist_clear);
        screen.waitUntil("the queue is cleared", () -> device.queueSize() == 0);
        // After clearing, the panel accepts touch again.
        assertTrue("the panel slides again", panel().isTouchEnabled());
    }

    private RecyclerView list() {
        return playScreen().findViewById(R.id.playQueueRecyclerView);
    }

    /** The names of the page's rows, those scrolled out of sight too. */
    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        for (BrowseRowEntry entry : ((PlayQueueAdapter) list().getAdapter()).getItems()) {
            // A dirty entry gives null, so the names equal an expected list only once every entry
            // is loaded.
            names.add(entry.get_dirty() ? null : entry.get_name());
        }
        return names;
    }

    /** The row of this name, scrolled into sight. */
    private View row(String name) {
        list().scrollToPosition(rowNames().indexOf(name));
        View[] found = new View[1];
        // Views for the scrolled position appear in later frames, so the match is retried until a
        // shown row carries the name.
        screen.waitUntil("the row " + name + " is shown", () -> {
            for (int i = 0; i < list().getChildCount(); i++) {
                View row = list().getChildAt(i);
                if (name.equals(((TextView) row.findViewById(R.id.name_text_view)).getText().toString())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A finger on the row's reorder handle, moved down until the row passes the other row's middle, then lifted. */
    private void drag(View from, View onto) {
        View handle = from.findViewById(R.id.reorder_button);
        assertTrue("the reorder handle is shown", handle.isShown());
        float x = from.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        // The finger ends 2 px past the target's bottom offset: from bottom 100 to bottom 300 with
        // y 50, end is 252, reached in 4 px moves.
        float end = y + onto.getBottom() - from.getBottom() + 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (float at = y; at < end; at += 4) {
            touch(MotionEvent.ACTION_MOVE, x, at);
        }
        // The last move takes the row past the list's edge, where the list would scroll on for as
        // long as the finger stays: it is lifted at once.
        MotionEvent last = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, end, 0);
        list().dispatchTouchEvent(last);
        last.recycle();
        touch(MotionEvent.ACTION_UP, x, end);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list().dispatchTouchEvent(event);
        event.recycle();
        // Each event gets 20 ms and an idle looper, so the drag helper handles every move in its
        // own frame.
        screen.runFor(20);
        AppHost.idle();
    }
}
