package com.valnovia.streamsdkdemo;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;

import com.valnovia.streamsdkdemo.db.PlaylistDatabase;
import com.valnovia.streamsdkdemo.db.SettingsDatabase;
import com.valnovia.streamsdkdemo.helper.AppLifecycleObserver;
import com.valnovia.streamsdkdemo.helper.AppSettingsHelper;
import com.valnovia.streamsdkdemo.helper.FileLoggingTree;
import com.valnovia.streamsdkdemo.helper.StreamControlWifiManager;
import com.valnovia.streamsdkdemo.ui.HostLanguageController;

import java.io.File;

import timber.log.Timber;

/**
 * The application: it sets up what the whole process shares (native library, logging, language,
 * network watch, databases) before the first activity starts.
 */
public class StreamControlApp extends Application {

    /**
     * The folder where the settings screen packs the logs for sending.
     */
    private static final String LOG_ARCHIVE_DIR = "sendAppLogs";

    /**
     * Set at the start of onCreate; until then the static getters return null.
     */
    private static Context _appContext;
    private static PlaylistDatabase _playlistDatabase;
    private static SettingsDatabase _settingsDatabase;

    private HostLanguageController _languageController;

    @Override
    public void onCreate() {
        super.onCreate();
        _appContext = getApplicationContext();

        // The SDK's classes call into the native library as soon as they load.
        System.loadLibrary("remotebrowser");

        setupTimber(AppSettingsHelper.isDebugMode(this));

        _languageController = new HostLanguageController(this);
        _languageController.start();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

        StreamControlWifiManager.instance();

        // Room opens the database file on first access, not in build(). The file names must stay
        // as they are, or stored playlists and settings are no longer found.
        _playlistDatabase = Room.databaseBuilder(this, PlaylistDatabase.class, "playlists.db").build();
        _settingsDatabase = Room.databaseBuilder(this, SettingsDatabase.class, "settings.db").build();
    }

    public static Context getAppContext() {
        return _appContext;
    }

    /**
     * Needs onCreate to have run; before that _appContext is null and this throws a
     * NullPointerException.
     */
    public static boolean isTabletMode() {
        return _appContext.getResources().getBoolean(R.bool.tablet_screen);
    }

    public static PlaylistDatabase getPlaylistDatabase() {
        return _playlistDatabase;
    }

    public static SettingsDatabase getSettingsDatabase() {
        return _settingsDatabase;
    }

    public HostLanguageController getLanguageController() {
        return _languageController;
    }

    /**
     * Logs go to logcat; in debug mode they are also written to files for sending. Without debug
     * mode the stored logs and their archives are deleted.
     */
    public void setupTimber(boolean debugMode) {
        // Removes all trees first, so calling this again when the debug setting changes does not
        // plant a second copy of each tree.
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
        if (debugMode) {
            Timber.plant(new FileLoggingTree(this));
        } else {
            // Only without debug mode; in debug mode earlier log files are kept and written on.
            deleteRecursively(new File(getCacheDir(), FileLoggingTree.LOGS_DIR));
            deleteRecursively(new File(getCacheDir(), LOG_ARCHIVE_DIR));
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. A missing path lists
     * as null, and its delete just returns false; the results are not checked.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
