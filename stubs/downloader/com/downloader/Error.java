/*
 * Stands in for the PRDownloader library (com.downloader), which no package registry serves.
 */
package com.downloader;

/**
 * Why a download failed: the server answered with an error status, or the connection or the
 * file could not be used.
 */
public class Error {

    private final boolean isServerError;
    private final boolean isConnectionError;

    public Error(boolean isServerError, boolean isConnectionError) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }
}
