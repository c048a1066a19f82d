/*
 * Stands in for the PRDownloader library (com.downloader), which no package registry serves.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download: GET the url and write the body to dirPath/fileName, replacing an older file.
 */
public class DownloadRequest {

    private static final AtomicInteger nextId = new AtomicInteger(1);
    /** The downloads that have not ended yet, by id. */
    private static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();
    private static final int TIMEOUT_MS = 20000;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Starts the download on the downloader's thread and returns its id. The listener hears the
     * result on the main thread.
     */
    public int start(OnDownloadListener listener) {
        int downloadId = nextId.getAndIncrement();
        running.put(downloadId, this);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        PRDownloader.getExecutor().execute(() -> {
            Error error = cancelled ? null : download();
            running.remove(downloadId);
            mainHandler.post(() -> {
                if (cancelled) {
                    return;
                }
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            });
        });
        return downloadId;
    }

    /**
     * Stops the download with this id: it writes no more and its listener hears nothing. An id
     * whose download has ended is ignored.
     */
    public static void cancel(int downloadId) {
        DownloadRequest request = running.remove(downloadId);
        if (request != null) {
            request.cancelled = true;
        }
    }

    /**
     * Returns null when the file was written, otherwise what went wrong.
     */
    private Error download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                return new Error(true, false);
            }

            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new Error(false, true);
            }
            File file = new File(dir, fileName);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return null;
        } catch (IOException e) {
            return new Error(false, true);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
