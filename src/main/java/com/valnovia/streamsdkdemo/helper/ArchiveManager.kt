package com.valnovia.streamsdkdemo.helper

import android.content.Context
import io.reactivex.Completable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Helper class for archiving multiple files into one ZIP file.
 *
 * To archive:
 * - get the archive file object
 * - clear folder where the archive is located
 * - get source files to be archived
 * - zip
 *
 */
class ArchiveManager(private val context: Context) {

    /**
     * Deletes all files in the specified folder.
     *
     * @param path Absolute path to the folder.
     * @return Completable.
     */
    fun clearArchiveFolder(path: String): Completable {
        // The work runs only when the Completable is subscribed; only direct children are deleted,
        // so a subfolder that is not empty stays.
        return Completable.fromAction {
            val archiveFolder = File(path)
            if (archiveFolder.exists()) {
                val oldArchives = archiveFolder.listFiles()

                // listFiles returns null when the path is not a folder or cannot be read; both
                // null and an empty folder do nothing.
                if (oldArchives != null && oldArchives.isNotEmpty()) {
                    oldArchives.forEach { file ->
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Adds all specified files to a new archive.
     *
     * @param archive Archive file object to store the new archive.
     * @param files Array of files you are about to archive.
     * @return Completable.
     */
    fun archiveFiles(archive: File, files: Array<File>): Completable {
        return Completable.fromAction {
            // The archive is created or truncated here, so an existing file with the same name is
            // overwritten.
            ZipOutputStream(FileOutputStream(archive)).use { zipOutputStream ->

                // Missing files are skipped silently; if none exist the result is a ZIP with no
                // entries.
                files.forEach { file ->
                    if (file.exists()) {
                        addFileToArchive(file, zipOutputStream)
                    }
                }

                // finish writes the central directory; without it the ZIP cannot be opened.
                zipOutputStream.finish()
            }
        }
    }

    private fun addFileToArchive(sourceFile: File, archiveOutputStream: ZipOutputStream) {

        val buffer = ByteArray(1024)

        // Only the file name becomes the entry name, so two sources with the same name from
        // different folders would clash.
        val zipEntry = ZipEntry(sourceFile.name)
        archiveOutputStream.putNextEntry(zipEntry)

        FileInputStream(sourceFile).use { inputStream ->
            var length = inputStream.read(buffer)
            // A read of -1 marks end of stream and ends the copy.
            while (length > 0) {
                archiveOutputStream.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }
        }
        archiveOutputStream.closeEntry()
    }
}
