/*
 * Shows the about screen. It puts the about title in a toolbar used as the action bar, with an up
 * arrow and no built-in title, and fills in the version text. The licenses and support strings are
 * rendered as HTML link text, and tapping the licenses text opens LicensesActivity. Up navigation
 * goes through back handling, so both paths report RESULT_OK to the caller before finishing.
 */
package com.valnovia.streamsdkdemo.ui.appsettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.ui.BaseAmasActivity;

public class AboutActivity extends BaseAmasActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        TextView appTitle = findViewById(de.lindemannaudio.streamsdkapp.R.id.toolbar_title);
        appTitle.setText(R.string.about_title);

        Toolbar toolbar = findViewById(de.lindemannaudio.streamsdkapp.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the toolbar_title view already shows the title
        // text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Show the app version
        TextView versionText = findViewById(R.id.appVersion);
        String appVersionName = "1.0.49";
        // The version name is substituted into the about_app_version format string.
        String versionStr = getResources().getString(R.string.about_app_version, appVersionName);
        versionText.setText(versionStr);

        applyLicensesLink();
        applySupportLink();
    }

    private void applyLicensesLink() {
        TextView licensesLink = findViewById(R.id.licensesLink);
        // LinkMovementMethod makes links inside the HTML text react to taps; without it the spans
        // render but do nothing.
        licensesLink.setMovementMethod(LinkMovementMethod.getInstance());
        String unformatted = getResources().getString(R.string.about_licenses_link);
        licensesLink.setText(Html.fromHtml(unformatted));
        licensesLink.setOnClickListener((v) -> {
            startActivity(new Intent(this, LicensesActivity.class));
        });
    }

    private void applySupportLink() {
        TextView supportLink = findViewById(R.id.supportLink);
        supportLink.setMovementMethod(LinkMovementMethod.getInstance());
        String unformatted = getResources().getString(R.string.about_support_link);
        supportLink.setText(Html.fromHtml(unformatted));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so it is in place when the activity
        // finishes.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
