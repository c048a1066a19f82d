package com.valnovia.streamsdkdemo.ui.appsettings;

import android.os.Bundle;

import com.valnovia.streamsdkdemo.ui.BaseAmasActivity;

/**
 * Screen of the app's settings, opened from the device drawer; the preferences themselves are in
 * {@link AppSettingsFragment}.
 */
public class AppSettingsActivity extends BaseAmasActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The activity sets no layout of its own; the fragment goes straight into the window's
            // content view.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AppSettingsFragment())
                    .commit();
        }
    }
}
