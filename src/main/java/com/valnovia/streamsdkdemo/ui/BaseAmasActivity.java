/*
 * Base activity that builds its context through LocaleManager before creation and, while alive,
 * passes each configuration published by the application's language controller to
 * onConfigurationChanged; onCreate opens that subscription and onDestroy disposes it.
 */
package com.valnovia.streamsdkdemo.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.helper.LocaleManager;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * base activity class used by all our (sub)activities
 * does language configuration
 */
public abstract class BaseAmasActivity extends AppCompatActivity {
    Disposable languageConfigurationSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languageConfigurationSubscription = ((StreamControlApp) getApplication()).getLanguageController()
                .getConfiguration()
                .doOnNext(configuration -> Timber.d("Got new language. Refresh %s", getClass()
                        .getSimpleName()))
                .subscribe(this::onConfigurationChanged);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops this activity from the controller's observer list, so a destroyed
        // activity is no longer refreshed or kept reachable.
        languageConfigurationSubscription.dispose();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources resolve through the localized context from the start.
        super.attachBaseContext(LocaleManager.getInstance().createLocalizedContext(newBase));
    }
}
