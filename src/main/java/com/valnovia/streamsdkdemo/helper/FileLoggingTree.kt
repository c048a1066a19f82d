package com.valnovia.streamsdkdemo.helper

import android.content.Context
import android.util.Log
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Timber log tree that leaves logs with text data in internal storage.
 */
class FileLoggingTree(val context: Context) : Timber.DebugTree() {

    companion object {
        const val LOGS_DIR = "app_logs"
        const val CURRENT_FILE_NAME = "AppLogFile"
        const val LAST_FILE_NAME = "AppLastLogFile"
    }

    /**
     * Millisecond precision, e.g. "03/14/2024 09:05:07:042", lets lines from the same second be
     * ordered.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss:SSS", Locale.ENGLISH)

    /**
     * On each start the previous session's log becomes the last log file, so the current file
     * begins empty.
     */
    init {
        renameLastFile()
    }

    // will log everything from Log.DEBUG upwards
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose messages are dropped; Log.DEBUG and higher are written.
        if (priority < Log.DEBUG) {
            return
        }

        val date = dateFormat.format(Date(System.currentTimeMillis()))

        try {
            // Append mode keeps earlier lines; the file is reopened for every message and closed
            // again after it.
            FileWriter(getFile(CURRENT_FILE_NAME), true).use { logOutputStream ->
                logOutputStream.write("$date  $tag:$message\n")
            }
        } catch (e: IOException) {
        }
    }

    private fun getFile(baseName: String): File {
        val dir = File(context.cacheDir, LOGS_DIR)

        // mkdir creates only one level; the cache directory itself already exists.
        if (!dir.exists()) {
            dir.mkdir()
        }

        return File(dir, "$baseName.txt")
    }

    private fun renameLastFile() {
        val currentFile = getFile(CURRENT_FILE_NAME)
        if (currentFile.exists()) {
            // renameTo returns false on failure, and that result is ignored here.
            currentFile.renameTo(getFile(LAST_FILE_NAME))
        }
    }
}
