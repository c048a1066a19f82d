/*
 * Stands in for the PRDownloader library (com.downloader), which no package registry serves.
 */
package com.downloader;

/**
 * Result of a download, called on the main thread.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
