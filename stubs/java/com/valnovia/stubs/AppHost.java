package com.valnovia.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovia.streamsdkdemo.discovery.Discovery;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.StreamControlWifiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

// Stand-in for the phone around the app (its Wi-Fi and its main thread) while Robolectric hosts it.
/**
 * Stands in for the phone around the app: the host's part of a start under Robolectric (Wi-Fi up, the stand-in
 * players present) and waiting for the app's main thread while the players answer from their own threads.
 */
public final class AppHost {

    private static final Network WIFI = ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI);

    private AppHost() {
    }

    /** Every stand-in player present, in the state its data file gives. */
    public static void devicesPresent() {
        phoneClockToday();
        newProcess();
        StubDevices.reset();
    }

    /**
     * The phone's clock shows the date of today, as a phone's does: Robolectric's starts at 1970-01-01, where the
     * app's day-based rules (the daily firmware check) see no day passed. A clock already later stays.
     */
    private static void phoneClockToday() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * A phone starts each run of the app in a new process; Robolectric keeps one for all tests, so the app's
     * singletons of an earlier run are let go here (their links and discovery stopped first), and the Wi-Fi manager
     * that the app's start made is made again for this run's app.
     */
    private static void newProcess() {
        for (Class<?> singleton : new Class<?>[] {Discovery.class, DeviceContainer.class,
                StreamControlWifiManager.class}) {
            try {
                java.lang.reflect.Field field = singleton.getDeclaredField("_instance");
                field.setAccessible(true);
                Object instance = field.get(null);
                if (instance instanceof Discovery) {
                    ((Discovery) instance).stopDiscovery();
                } else if (instance instanceof DeviceContainer) {
                    ((DeviceContainer) instance).disconnectAll();
                    ((DeviceContainer) instance).clearAll();
                }
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        StreamControlWifiManager.instance();
        // A new process also has a new local broadcast manager and no locale chosen yet (it reads the one stored);
        // the app's start registered its language controller in the earlier run's manager, so it is registered again
        // in this run's.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.valnovia.streamsdkdemo.helper.LocaleManager.class, "mInstance", null);
        ((com.valnovia.streamsdkdemo.StreamControlApp) RuntimeEnvironment.getApplication()).getLanguageController()
                .start();
        newProcessLifecycle();
        // FileProvider keeps the paths of the earlier run's app folders.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    private static android.app.Application _lifecycleApp;

    /**
     * The process lifecycle (ProcessLifecycleOwner) of a new process: on a phone its manifest provider, which
     * Robolectric does not run, hooks it to the app's activities, and it has counted none of them yet.
     */
    private static void newProcessLifecycle() {
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        org.robolectric.util.ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(owner, "mPauseSent", true);
        org.robolectric.util.ReflectionHelpers.setField(owner, "mStopSent", true);
        ((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle())
                .setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (app != _lifecycleApp) {
            _lifecycleApp = app;
            org.robolectric.util.ReflectionHelpers.callStaticMethod(androidx.lifecycle.ProcessLifecycleOwner.class,
                    "init", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, app));
        }
    }

    /** Wi-Fi comes up: the app's network callbacks hear of it. */
    public static void networkUp() {
        for (ConnectivityManager.NetworkCallback callback : callbacks()) {
            // Only onAvailable is called; on a phone Android follows it at once with
            // onCapabilitiesChanged and onLinkPropertiesChanged.
            callback.onAvailable(WIFI);
        }
        idle();
    }

    /** Wi-Fi goes down. */
    public static void networkDown() {
        for (ConnectivityManager.NetworkCallback callback : callbacks()) {
            callback.onLost(WIFI);
        }
        idle();
    }

    private static List<ConnectivityManager.NetworkCallback> callbacks() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return new ArrayList<>(shadowOf(manager).getNetworkCallbacks());
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds; false when it still doesn't after the time given. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Under Robolectric the main thread runs only when idled, unlike a phone's; the sleep
            // lets the players' threads post their answers.
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The texts that a person sees in a view tree, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
