package com.valnovia.streamsdkdemo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnovia.remotebrowser.Language;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.LocaleManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import timber.log.Timber;

/**
 * HostLanguageController controls the application language. It listens to the current device
 * for changes of host language.
 *
 * The controller publish received changes of configuration to the observers.
 */
public class HostLanguageController {

    /**
     * Must be the application context, since this controller outlives single activities.
     */
    private Context context;

    private LanguageChangedReceiver languageChangedReceiver = new LanguageChangedReceiver();

    /**
     * A PublishSubject keeps no value, so subscribers only see changes made after they subscribe.
     */
    private PublishSubject<Configuration> configurationPublishSubject = PublishSubject.create();

    /**
     * Creates an instance of controller
     *
     * @param context for using Android application and resources functions. It must be application
     *                context.
     */
    public HostLanguageController(Context context) {
        this.context = context;
    }

    /**
     * Start listening to language changes
     */
    public void start() {
        // Calling start twice without stop would register the same receiver twice.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(languageChangedReceiver,
                        new IntentFilter("language_changed"));
    }

    /**
     * Stops listening for background language change
     */
    public void stop() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(languageChangedReceiver);
    }

    /**
     * An observable that reflects changes of application configuration.
     *
     * @see {@link android.content.res.Configuration}
     */
    public Observable<Configuration> getConfiguration() {
        return configurationPublishSubject;
    }

    private void chooseAppLanguage(Locale newLocale) {
        // Skipping an unchanged locale avoids needless configuration updates and activity
        // refreshes.
        if (newLocale.equals(LocaleManager.getInstance().getContextLocale())) {
            return;
        }

        // The locale is stored before the configuration is updated, so activities created after
        // this use the new locale.
        LocaleManager.getInstance().setLocale(context, newLocale);
        Resources resources = context.getResources();
        Configuration newConfig = new Configuration(resources.getConfiguration());

        // Observers are told only when the resources configuration actually changes.
        if (!newConfig.locale.equals(newLocale)) {
            Timber.d("Change app language from %s to %s", newConfig.locale, newLocale);
            newConfig.setLocale(newLocale);
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            configurationPublishSubject.onNext(newConfig);
        }
    }

    /**
     * Only German maps to its own locale; every other value, including ones added later, falls
     * back to English.
     */
    private Locale translateLanguageToLocale(Language language) {
        // translate directly supported
        switch (language) {
            case eLanguageGerman:
                return Locale.GERMAN;
        }
        // use english as fallback
        return Locale.ENGLISH;
    }

    private class LanguageChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // A broadcast without extras has no device id or language, so it is ignored.
            if (bundle == null) {
                return;
            }

            DeviceManager currentDevice = DeviceContainer.instance().getCurrentDevice();
            if (currentDevice == null) {
                return;
            }

            String deviceUuid = bundle.getString("deviceUuid");
            // Language changes from devices other than the current one are ignored; a missing id
            // never matches.
            if (!currentDevice.getDeviceRowEntry().getUUID().equals(deviceUuid)) {
                return;
            }

            // An intent without "language" reads as 0, and that is then turned into a Language
            // value.
            Language language =
                    Language.swigToEnum(bundle.getInt("language"));
            Timber.i("Host language changed to %s", language);
            chooseAppLanguage(translateLanguageToLocale(language));
        }
    }
}
