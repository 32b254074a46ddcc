/*
 * Serves the Downloads collection of the media store from memory, with one file per row under the
 * app's cache directory. insert hands out ids, and query, delete and openFile later resolve those
 * same ids. Rows and files are kept apart, so insert writes no file and delete removes none.
 */
package com.samsung.android.app.smartscan

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/** The device's media store for tests: Downloads rows kept in memory, each with a file. */
class DownloadsProvider : ContentProvider() {
    /**
     * Keyed by id in insertion order, so query returns rows in the order they were inserted.
     */
    val rows = LinkedHashMap<Long, ContentValues>()
    private var nextId = 1L

    fun file(id: Long) = File(context!!.cacheDir, "download-$id")

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids start at 1 and go up by one per insert; they are never reused, even after a delete.
        val id = nextId++
        rows[id] = ContentValues(values)
        return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.Downloads._ID, MediaStore.MediaColumns.TITLE))
        // The selection text is ignored: only args[0] is compared with each row's title, and null
        // args match every row.
        rows.filter { args == null || it.value.getAsString(MediaStore.MediaColumns.TITLE) == args[0] }
            .forEach { cursor.addRow(arrayOf(it.key, it.value.getAsString(MediaStore.MediaColumns.TITLE))) }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        // The collection URI deletes by title, matching rows as query does; any other URI is read
        // as one row's id. The count includes only rows that were present.
        val ids = if (uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI) {
            rows.filter { args == null || it.value.getAsString(MediaStore.MediaColumns.TITLE) == args[0] }.keys.toList()
        } else {
            listOf(ContentUris.parseId(uri))
        }
        return ids.count { rows.remove(it) != null }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
