package com.valnovia.streamsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity;
import com.valnovia.stubs.AppHost;
import com.valnovia.stubs.StubDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TmpBrowsingSmokeTest {

    ContentBrowseActivity activity;
    DeviceManager device;

    void viewChanged() {
        Intent intent = new Intent("remote_view_changed");
        intent.putExtra("deviceUuid", device.getDeviceRowEntry().getUUID());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    void dump(String label) {
        AppHost.idleUntil(() -> false, 1500);
        System.out.println("== " + label + " title=" + activity.getTitle() + " drawerOpen=" + ((androidx.drawerlayout.widget.DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(androidx.core.view.GravityCompat.START));
        View browse = activity.findViewById(R.id.browse_container);
        for (String t : AppHost.shownTexts(browse)) System.out.println("   " + t);
    }

    AbsListView findList(View v) {
        if (v instanceof AbsListView && v.isShown()) return (AbsListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    void click(String name) {
        AbsListView list = findList(activity.findViewById(R.id.browse_container));
        ListAdapter adapter = list.getAdapter();
        for (int pos = 0; pos < adapter.getCount(); pos++) {
            Object item = adapter.getItem(pos);
            if (item instanceof BrowseRowEntry && ((BrowseRowEntry) item).get_name().startsWith(name)) {
                View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                System.out.println("click " + name + " at " + pos);
                list.performItemClick(row, pos, adapter.getItemId(pos));
                AppHost.idleUntil(() -> false, 800);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void browse() {
        AppHost.devicesPresent();
        AppHost.networkUp();
        activity = Robolectric.buildActivity(ContentBrowseActivity.class).setup().get();
        AppHost.idleUntil(() -> DeviceContainer.instance().getAll().size() == StubDevices.present().size(), 10000);
        for (DeviceManager d : DeviceContainer.instance().getAll()) {
            if (d.getDeviceRowEntry().getName().equals("Living Room")) device = d;
        }
        if (!device.isConnected()) {
            device.connectAsync();
        }
        AppHost.idleUntil(() -> device.isConnected(), 5000);
        DeviceContainer.instance().setCurrentDevice(device);
        activity.refreshCurrentDevice();
        dump("root");
        click("Music Library");
        viewChanged();
        dump("music");
        click("Albums");
        viewChanged();
        dump("albums grid");
        png("grid");
        click("Loopback");
        viewChanged();
        dump("album page");
        png("album");
        activity.onBackPressed();
        viewChanged();
        dump("back");
        activity.onBackPressed();
        viewChanged();
        dump("back to music");
        click("NAS");
        System.out.println("dialogs: " + activity.getSupportFragmentManager().getFragments());
        activity.onBackPressed();
        viewChanged();
        dump("back2");
        click("Settings");
        viewChanged();
        dump("settings");
        png("settings");
        click("Auto standby");
        viewChanged();
        dump("after checkbox");
        click("Sleep timer");
        System.out.println("latest dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        click("Display brightness");
        System.out.println("latest dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        click("Language");
        System.out.println("latest dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        viewChanged();
        dump("back3");
        click("Favorites");
        viewChanged();
        dump("favorites");
        // row context menu
        AbsListView list = findList(activity.findViewById(R.id.browse_container));
        View row = list.getChildAt(0);
        row.findViewById(R.id.context_menu_button).performClick();
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("started " + started + " " + (started == null ? "" : started.getExtras()));
        System.out.println("panel " + panel().getPanelState());
        // context menu activity
        org.robolectric.android.controller.ActivityController<com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing.ContextMenuActivity> cmc =
                Robolectric.buildActivity(com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing.ContextMenuActivity.class, started).setup();
        com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing.ContextMenuActivity cm = cmc.get();
        AppHost.idleUntil(() -> false, 1500);
        System.out.println("CM: " + AppHost.shownTexts(cm.getWindow().getDecorView()));
        AbsListView cml = findList(cm.findViewById(R.id.container_context_menu));
        clickIn(cml, "Track info");
        AppHost.idleUntil(() -> false, 1500);
        System.out.println("CM2: " + AppHost.shownTexts(cm.getWindow().getDecorView()));
        cm.findViewById(R.id.context_menu_back_button).performClick();
        AppHost.idleUntil(() -> false, 1500);
        System.out.println("CM3: " + AppHost.shownTexts(cm.getWindow().getDecorView()));
        cml = findList(cm.findViewById(R.id.container_context_menu));
        clickIn(cml, "Add to favorites");
        AppHost.idleUntil(() -> cm.isFinishing(), 3000);
        System.out.println("CM finishing " + cm.isFinishing());
        cmc.pause().stop().destroy();
        // play a track
        viewChanged();
        dump("favorites again");
        click("Polar Night");
        AppHost.idleUntil(() -> panel().getPanelState() != com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.HIDDEN, 5000);
        frames();
        System.out.println("panel after play " + panel().getPanelState() + " bundle playState=" + (activity.onPlayViewCreated() == null ? null : com.valnovia.remotebrowser.PlayState.swigToEnum(activity.onPlayViewCreated().getInt("playState"))) + " h=" + panel().getHeight() + " slideable vis=" + activity.findViewById(R.id.play_panel).getVisibility() + " top=" + activity.findViewById(R.id.play_panel).getTop());
        png("collapsed");
        System.out.println("widget: " + AppHost.shownTexts(activity.findViewById(R.id.play_widget_container)));
        activity.setClientView(com.valnovia.streamsdkdemo.data.ClientViewEnum.eClientViewPlayScreen);
        frames();
        png("expanded");
        System.out.println("playscreen: " + AppHost.shownTexts(activity.findViewById(R.id.play_view_container)));
        System.out.println("panel " + panel().getPanelState());
        activity.showPlayContext("avaudiocontext:", "");
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        started = shadowOf(activity).getNextStartedActivity();
        System.out.println("started " + started + " " + (started == null ? "" : started.getExtras()));
        activity.setClientView(com.valnovia.streamsdkdemo.data.ClientViewEnum.eClientViewPlayWidget);
        frames();
        System.out.println("panel " + panel().getPanelState());
        // play queue
        activity.onBackPressed();
        viewChanged();
        dump("home");
        click("Play Queue");
        viewChanged();
        AppHost.idleUntil(() -> false, 1500);
        png("queue");
        System.out.println("== queue title=" + activity.getTitle() + " " + AppHost.shownTexts(activity.findViewById(R.id.browse_container)));
        // send logs
        shadowOf(activity).clickMenuItem(R.id.action_send_logs);
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 8000);
        started = shadowOf(activity).getNextStartedActivity();
        System.out.println("logs started " + started + " " + (started == null ? "" : started.getExtras()));
        // home menu
        shadowOf(activity).clickMenuItem(R.id.action_home);
        AppHost.idleUntil(() -> false, 800);
        viewChanged();
        dump("home via menu");
        activity.tearDown(true);
        dump("torn down");
        png("torndown");
        System.out.println("frags " + activity.getSupportFragmentManager().getFragments());
    }

    void png(String name) {
        frames();
        View screen = activity.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/brw-" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); } catch (java.io.IOException e) { throw new RuntimeException(e); }
    }

    void frames() {
        View screen = activity.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            screen.draw(new android.graphics.Canvas(b));
        }
    }

    com.sothree.slidinguppanel.SlidingUpPanelLayout panel() {
        return (com.sothree.slidinguppanel.SlidingUpPanelLayout) activity.findViewById(de.lindemannaudio.streamsdkapp.R.id.sliding_layout);
    }

    void clickIn(AbsListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int pos = 0; pos < adapter.getCount(); pos++) {
            Object item = adapter.getItem(pos);
            if (item instanceof BrowseRowEntry && ((BrowseRowEntry) item).get_name().startsWith(name)) {
                View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                list.performItemClick(row, pos, adapter.getItemId(pos));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
