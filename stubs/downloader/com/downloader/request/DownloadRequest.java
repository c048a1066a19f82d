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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download: GET the url and write the body to dirPath/fileName, replacing an older file.
 */
public class DownloadRequest {

    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final int TIMEOUT_MS = 20000;

    private final String url;
    private final String dirPath;
    private final String fileName;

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
        Handler mainHandler = new Handler(Looper.getMainLooper());
        PRDownloader.getExecutor().execute(() -> {
            Error error = download();
            if (error == null) {
                mainHandler.post(listener::onDownloadComplete);
            } else {
                mainHandler.post(() -> listener.onError(error));
            }
        });
        return downloadId;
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
                while ((read = in.read(buffer)) != -1) {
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
