/*
 * Stands in for the PRDownloader library (com.downloader), which no package registry serves.
 * It keeps the part of its API that the app calls: initialize, then
 * download(url, dirPath, fileName).build().start(listener), and cancel(id). The file is fetched
 * over HTTP (HttpURLConnection) on a background thread and the listener is called on the main
 * thread.
 */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {

    private static ExecutorService executor;

    private PRDownloader() {
    }

    /**
     * Sets up the download thread. The context is not needed by this stand-in.
     */
    public static synchronized void initialize(Context context) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Stops the download that start returned this id for; an ended one is ignored.
     */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * The thread the requests run on; initialize must have been called first.
     */
    public static synchronized ExecutorService getExecutor() {
        return executor;
    }
}
