/*
 * Holds one app-wide locale in a lazily created singleton, saves its language and country to
 * shared preferences, and builds contexts whose resources use that locale. setLocale sets the
 * locale in memory and on disk. createLocalizedContext falls back to the saved locale when none is
 * held in memory, so it works first thing after a restart. isMatchCurrentLocale checks whether a
 * context's configured locale equals the held one.
 */
package com.valnovia.streamsdkdemo.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleManager {

    private static final String PREFS_NAME = "LocaleManager";
    private static final String PREF_RECENTLY_USED_LANG = "recentlyUsedLang";
    private static final String PREF_RECENTLY_USED_COUNTRY = "recentlyUsedCountry";

    /**
     * Null until setLocale or createLocalizedContext fills it.
     */
    private Locale mCurrentLocale;

    private static LocaleManager mInstance;

    /**
     * The first call creates the instance; every later call returns that same instance.
     */
    public static LocaleManager getInstance() {
        if (mInstance == null) {
            mInstance = new LocaleManager();
        }
        return mInstance;
    }

    public void setLocale(Context context, Locale locale) {
        mCurrentLocale = locale;
        setRecentlyUsedLocale(context, mCurrentLocale);
    }

    public Locale getContextLocale() {
        return mCurrentLocale;
    }

    public Context createLocalizedContext(Context context) {

        if (mCurrentLocale == null) {
            // get recently used locale
            mCurrentLocale = getRecentlyUsedLocale(context);
        }

        // This also changes the JVM-wide default locale, not just the returned context.
        Locale.setDefault(mCurrentLocale);
        Resources resources = context.getResources();
        // Works on a copy, so the newer path leaves the original resources' configuration
        // untouched.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // From API 17 a new context is derived and returned; on older versions the existing
        // resources are updated in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(mCurrentLocale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = mCurrentLocale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    public boolean isMatchCurrentLocale(Context context) {
        Locale contextLocale = getContextLocale(context);
        // If no locale has been set or restored yet, equals(null) returns false.
        return contextLocale.equals(mCurrentLocale);
    }

    public static Locale getContextLocale(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        // Before API 24 the configuration holds a single locale field; from 24 on, the first entry
        // of the locale list is used.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? cfg.locale : cfg.getLocales().get(0));
    }

    private Locale getRecentlyUsedLocale(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // When nothing has been saved, this falls back to English with no country, as on a first
        // launch.
        String lang = prefs.getString(PREF_RECENTLY_USED_LANG, "en");
        String country = prefs.getString(PREF_RECENTLY_USED_COUNTRY, "");
        return new Locale(lang, country);
    }

    private void setRecentlyUsedLocale(Context context, Locale locale) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_RECENTLY_USED_LANG, locale.getLanguage());
        editor.putString(PREF_RECENTLY_USED_COUNTRY, locale.getCountry());
        // apply writes in the background, so the in-memory value is already updated before the
        // disk write completes.
        editor.apply();
    }
}
