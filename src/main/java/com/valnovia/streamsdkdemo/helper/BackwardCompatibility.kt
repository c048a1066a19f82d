package com.valnovia.streamsdkdemo.helper

/**
 * Class responsible for backward compatibility handling with old app versions.
 */
object BackwardCompatibility {

    private const val PATH_OLD = "/ui"
    private const val PATH_NEW = "ui:"

    /**
     * Only paths that start with the old prefix change, e.g. "/ui/home" becomes "ui:/home".
     */
    fun path(path: String): String {
        return if (path.startsWith(PATH_OLD)) {
            path.replaceFirst(PATH_OLD, PATH_NEW)
        } else {
            path
        }
    }
}
