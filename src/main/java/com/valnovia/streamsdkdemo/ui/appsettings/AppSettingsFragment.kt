/*
 * Shows the app settings from R.xml.app_settings and wires up three preferences: a debug-mode
 * checkbox, a send-logs entry and an about entry. Toggling debug mode shows or hides send-logs and
 * reconfigures Timber through StreamControlApp. Turning it off also deletes the log folder and the
 * archive folder. Sending logs runs on the io scheduler: it names an archive in cache/sendAppLogs,
 * clears that folder, lists FileLoggingTree's log files and zips them with ArchiveManager. It then
 * opens an email chooser on the main thread with the zip attached.
 */
package com.valnovia.streamsdkdemo.ui.appsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.valnovia.streamsdkdemo.R
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.helper.ArchiveManager
import com.valnovia.streamsdkdemo.helper.FileLoggingTree
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Preference fragment to display application settings.
 */
class AppSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Holds the running send-logs chain so that a new request or onDestroy can cancel it.
     */
    private var sendLogDisposable: Disposable? = null
    private lateinit var archiveManager: ArchiveManager

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is created in onAttach, the first callback with a Context, which runs before
        // onCreatePreferences and any click that needs it.
        archiveManager = ArchiveManager(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.app_settings)

        val debugModePreference = findPreference<CheckBoxPreference>("debug_mode")
        debugModePreference?.setOnPreferenceChangeListener { _, newValue ->

            findPreference<Preference>("send_logs")?.isVisible = newValue as Boolean

            (activity?.applicationContext as StreamControlApp).setupTimber(newValue)

            // Only switching debug mode off removes stored files; switching it on leaves them in
            // place.
            if (!newValue) {
                deleteLogs()
            }

            // Returning true lets the checkbox save and show the new checked state.
            true
        }

        // Set current isVisible state
        findPreference<Preference>("send_logs")?.isVisible =
            debugModePreference?.isChecked ?: false

        findPreference<Preference>("send_logs")?.setOnPreferenceClickListener {
            // send app logs
            sendLogs()
            true
        }

        findPreference<Preference>("about")?.setOnPreferenceClickListener { preference ->
            startActivity(Intent(activity, AboutActivity::class.java))
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendLogDisposable?.dispose()
    }

    private fun sendLogs() {
        // Disposing the earlier chain first means a repeated tap restarts the work rather than
        // running two archive jobs at once.
        sendLogDisposable?.dispose()

        // The archive is built on the io thread, while composeEmail starts an activity and so runs
        // on the main thread; errors are only logged.
        sendLogDisposable =
            prepareLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file -> composeEmail(file) }, { Timber.e(it) })
    }

    /**
     * Prepares the ZIP archive with app logs.
     *
     * @return prepared ZIP archive
     */
    private fun prepareLogs() =
        getArchiveFile().flatMap { archiveFile ->
        archiveManager.clearArchiveFolder(archiveFile.parent!!)
            .andThen(getLogFiles())
            .flatMapCompletable { logFiles -> archiveManager.archiveFiles(archiveFile, logFiles) }
            .andThen(Single.just<File>(archiveFile))

    }

    /**
     * Both prepareLogs and deleteLogs use this, and each call builds a fresh file name from the
     * current time down to the minute.
     */
    private fun getArchiveFile() = Single.fromCallable {
        val folder = File(context!!.cacheDir, "sendAppLogs")
        if (!folder.exists()) {
            folder.mkdir()
        }

        // set your archive file name including timestamp
        val fileName = "AppLogs_${SimpleDateFormat("MM-dd-yyyy_HH:mm", Locale.ENGLISH).format(Date())}.zip"
        // This only creates the File object; the zip content is written later by
        // ArchiveManager.archiveFiles.
        File(folder, fileName)
    }

    /**
     * Get all files in "app_logs" dir in cache.
     */
    internal fun getLogFiles(): Single<Array<File>> {
        // The listing runs at subscription, after clearArchiveFolder completes, so it sees the log
        // folder as it is at that moment.
        return Single.fromCallable {
            // listFiles gives null if the log folder does not exist; then there are no log files.
            File(context!!.cacheDir, FileLoggingTree.LOGS_DIR).listFiles() ?: emptyArray()
        }
    }

    /**
     * The Single is subscribed with no scheduler, so it runs on the calling thread, and its
     * Disposable is not kept.
     */
    private fun deleteLogs() {
        getArchiveFile().subscribe { archiveFile ->
            val archiveDeleted = archiveFile.parentFile?.deleteRecursively()
            // deleteRecursively gives false if any file could not be removed; both results are
            // only logged.
            val logsDeleted = File(context!!.cacheDir, FileLoggingTree.LOGS_DIR).deleteRecursively()
            Timber.d("deleteLogs: done! archive=$archiveDeleted, logs=$logsDeleted")
        }
    }

    private fun composeEmail(logFile: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.setPackage("com.google.android.gm")

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_app_logs_email_subject))
        // FileProvider throws IllegalArgumentException if the authority or the sendAppLogs folder
        // is not covered by the provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                context!!,
                getString(R.string.file_provider_authority),
                logFile))

        intent.putExtra(Intent.EXTRA_TEXT, "")

        startActivity(Intent.createChooser(intent, getString(R.string.send_logs_email_chooser)))
    }
}
