/*
 * Reads three boolean flags from the app's default shared preferences, with a fresh lookup on
 * every call and nothing cached. An unset key falls back to its default: off for the list-browsing
 * and debug flags, on for the firmware update check.
 */
package com.valnovia.streamsdkdemo.helper;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppSettingsHelper
{
    private static final String KEY_BROWSE_ALWAYS_LIST = "browse_always_list";
    private static final String KEY_FW_UPDATE_CHECK = "fw_update_check";
    private static final String KEY_DEBUG_MODE = "debug_mode";

    public static boolean isBrowseAlwaysList(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_BROWSE_ALWAYS_LIST, false);
    }

    public static boolean isFirmwareUpdateCheckEnabled(Context context)
    {
        // The default is true, so the check stays enabled until false has been stored under this
        // key.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_FW_UPDATE_CHECK, true);
    }

    public static boolean isDebugMode(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DEBUG_MODE, false);
    }
}
