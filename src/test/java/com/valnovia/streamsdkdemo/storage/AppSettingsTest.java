/*
 * Covers the firmware-update offer and the app settings under Robolectric, through StorageScreen's
 * helpers. The firmware tests open a stub player, answer the offer dialog, then restart the run
 * with the same files to see whether the offer comes back; moving the system clock ahead 25 hours
 * tests the daily limit. The settings tests tap preference rows, bring up each activity a click
 * starts, and check log files, the mail intent, the form of the browse list, the missing offer and
 * the language of the shown texts.
 */
package com.valnovia.streamsdkdemo.storage;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.valnovia.streamsdkdemo.MainScreen.dialog;
import static com.valnovia.streamsdkdemo.MainScreen.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.valnovia.remotebrowser.FirmwareVersion;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.domain.firmwareupdate.CheckFwUpdate;
import com.valnovia.streamsdkdemo.ui.appsettings.AboutActivity;
import com.valnovia.streamsdkdemo.ui.appsettings.LicensesActivity;
import com.valnovia.stubs.StubDevice;
import com.valnovia.stubs.StubDevices;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest extends StorageScreen {

    /**
     * waitForDialog matches a whole shown string, so this text must equal the dialog's exactly,
     * line breaks included.
     */
    private static final String OFFER = "A new firmware is available:\n\nStreamer: 2.4.0\nAudio host: 1.9.0\n\n"
            + "Install it now? The device restarts during the update.";

    /** Runs the app a while: no dialog comes up. */
    private void noDialogComes() {
        // 1.5 s gives a late dialog time to appear before the check.
        screen.runFor(1500);
        assertNull("no dialog", dialog());
    }

    @Test
    public void openingAPlayerWithAnUpdateOffersItOnceADay() {
        StubDevice livingRoom = startWith("Living Room");
        waitForDialog(OFFER);
        // Switched off before the answer: the update cannot start.
        StubDevices.setPresent(livingRoom.uuid(), false);
        press(BUTTON_POSITIVE);
        screen.waitUntil("the failure is told", () -> "The firmware update could not be started."
                .equals(ShadowToast.getTextOfLatestToast()));

        // The failed start does not use up the offer: the next run shows it again.
        restart();
        waitForDialog(OFFER);
        press(BUTTON_POSITIVE);
        waitForDialog("Firmware update started");
        press(BUTTON_POSITIVE);
        screen.waitUntil("the dialog is closed", () -> dialog() == null);

        restart();
        // Once the update has started, the same day brings no offer.
        noDialogComes();
    }

    @Test
    public void aDeclinedUpdateIsNotOfferedAgain() {
        startWith("Living Room");
        waitForDialog(OFFER);
        press(BUTTON_NEGATIVE);
        restart();
        noDialogComes();

        // 25 * 3600 * 1000 ms is 25 hours, past a day, yet the declined offer still stays away.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 25 * 3600 * 1000L);
        restart();
        noDialogComes();
    }

    @Test
    public void theCheckOfAPlayerWithoutAnUpdateEnds() {
        startWith("Küche");
        noDialogComes();
        // A day later the check asks the player again, which has nothing newer.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 25 * 3600 * 1000L);
        // Runs the check directly, with a null argument, and records its result in a TestObserver.
        TestObserver<FirmwareVersion> check = new CheckFwUpdate().execute(null).test();
        screen.waitUntil("the check ends", check::isTerminated);
        // It must complete with no value, since this player has nothing newer.
        check.assertComplete().assertNoValues();
    }

    @Test
    public void settingsChangeBrowsingFirmwareChecksAndLogging() {
        screen = com.valnovia.streamsdkdemo.MainScreen.start();
        Activity settings = openSettings();
        tapPreference(settings, "Always browse as list");
        tapPreference(settings, "Check for firmware updates");
        // The send entry is missing until debug mode is on.
        assertFalse("no logs to send", texts(settings).contains("Send app logs"));
        tapPreference(settings, "Debug mode");
        File logs = new File(settings.getCacheDir(), "app_logs");
        // Writes one log line so that a file appears in app_logs.
        timber.log.Timber.d("a line for the log file");
        screen.waitUntil("the app logs to files", () -> logs.list() != null && logs.list().length > 0);
        tapPreference(settings, "Send app logs");
        // peekNextStartedActivity leaves the intent in place; the next call takes it.
        screen.waitUntil("a mail is composed", () -> Shadows.shadowOf(settings).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(settings).getNextStartedActivity();
        // The chooser carries the send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File archives = new File(settings.getCacheDir(), "sendAppLogs");
        // The attachment's last path segment must equal the name of the first archive in
        // sendAppLogs.
        assertEquals("the logs' archive is attached", archives.listFiles()[0].getName(),
                ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        tapPreference(settings, "Debug mode");
        // Turning debug mode off must remove both the log folder and the archive folder.
        assertFalse("the logs are deleted", logs.exists() || archives.exists());
        settings.finish();

        screen.openDevice("Living Room");
        tapRow("Music Library");
        tapRow("Albums");
        screen.waitUntil("the albums are a list", () -> screen.browseTexts().contains("Northern Lights"));
        // With browse-as-list on, no grid view exists.
        assertNull("no grid", screen.activity.findViewById(R.id.gridview));
        // With the firmware check turned off, opening the player brings no offer.
        assertNull("no firmware check", dialog());
    }

    @Test
    public void aboutShowsVersionSupportAndLicences() {
        screen = com.valnovia.streamsdkdemo.MainScreen.start();
        Activity settings = openSettings();
        tapPreference(settings, "About");
        // next() asserts that the started intent names AboutActivity and then builds that activity
        // from it.
        AboutActivity about = next(AboutActivity.class, settings);
        assertTrue(texts(about).containsAll(java.util.List.of("About", "Version 1.0.49",
                "Support: support@valnovia.com")));
        about.findViewById(R.id.licensesLink).performClick();
        // The licences link starts LicensesActivity from the about screen.
        LicensesActivity licences = next(LicensesActivity.class, about);
        screen.waitUntil("the licences are listed", () -> texts(licences).contains("AndroidX AppCompat: Apache License 2.0"));
    }

    @Test
    public void theAppSpeaksTheOpenPlayersLanguage() {
        startWith("Küche");
        Activity settings = openSettings();
        // Küche makes the settings German; opening Living Room switches them back to English.
        assertTrue("German", texts(settings).contains("Debug-Modus"));
        settings.finish();
        screen.openDevice("Living Room");
        settings = openSettings();
        assertTrue("English", texts(settings).contains("Debug mode"));
    }
}
