// Stand-in for uCrop's file helper (com.yalantis.ucrop.util.FileUtils), which no registry here
// serves: the file path that a content URI's `_data` column holds.
package com.yalantis.ucrop.util

import android.content.Context
import android.net.Uri

object FileUtils {
    /** The `_data` column of the first row that [uri] answers for the query, or null. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
        }
        return null
    }
}
