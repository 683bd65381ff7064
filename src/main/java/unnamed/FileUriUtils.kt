package unnamed

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.yalantis.ucrop.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * Returns a media store content URI for an audio file. It first looks for a row whose DATA column
 * equals the file's absolute path. If there is none and the file exists, it inserts a row.
 * Otherwise it returns null.
 */
fun getAudioUri(context: Context, file: File): Uri? {
    val path = file.absolutePath
    val cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + "=? ", arrayOf(path), null)
    // Only the first matching row is used. A null or empty cursor falls through to the insert
    // branch.
    if (cursor != null && cursor.moveToFirst()) {
        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        cursor.close()
        val baseUri = Uri.parse("content://media/external/audio/media")
        return Uri.withAppendedPath(baseUri, "$id")
    }
    cursor?.close()
    return if (file.exists()) {
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DATA, path)
        context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
    } else {
        null
    }
}

/**
 * Below API 24 a plain file URI is returned. From API 24 on, the file is exposed through
 * FileProvider under the "<package>.provider" authority.
 */
fun getFileUri(context: Context, file: File): Uri? {
    return when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> Uri.fromFile(file)
        else -> {
            var uri: Uri? = FileProvider.getUriForFile(context, App.instance.packageName + ".provider", file)
            val contentResolver = context.contentResolver
            if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                val type: String? = contentResolver.getType(uri)
                if (type != null && !type.isBlank()) {
                    // For audio MIME types the FileProvider URI is replaced by the media store
                    // URI, which can be null.
                    if (type.startsWith("audio/")) {
                        uri = getAudioUri(context, file)
                    }
                } else {
                    Log.i("分享异常", type.toString())
                }
            }
            uri
        }
    }
}

/**
 * 根据 Uri 获取路径
 * @param context Context
 * @param uri 图片地址
 * @return 图片路径
 */
@SuppressLint("NewApi")
fun getPathFromUri(context: Context, uri: Uri): String? {
    var filePath: String? = null
    // Document URIs are resolved per provider authority. Any other URI is handled by its scheme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
        when {
            isExternalStorageDocument(uri) -> {
                // ExternalStorageDocumentProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids have the form "type:rest". For example "primary:Music/a.mp3"
                // resolves to the external storage directory plus "/Music/a.mp3".
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // Only the primary volume yields a path. Other volumes leave the result null.
                if ("primary".equals(type, ignoreCase = true)) {
                    filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }// This is for checking Main Memory
            }
            isDownloadsDocument(uri) -> {
                // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // The document id is parsed as a long, so a non-numeric id throws
                // NumberFormatException.
                val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                filePath = FileUtils.getDataColumn(context, contentUri, null, null)
            }
            isMediaDocument(uri) -> {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // Types other than image, video or audio leave contentUri null.
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                filePath = FileUtils.getDataColumn(context, contentUri, selection, selectionArgs)
            }
        }
    } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
        // MediaStore (and general)
        filePath = when {
            // For this authority the last path segment is taken as the path.
            isGooglePhotosContentUri(uri) -> uri.lastPathSegment
            // The returned string is the content URI of a re-saved copy of the image, not a file
            // path.
            isGooglePhotosUri(uri) -> getPathFromRemoteUri(context, uri)
            else -> getDataColumn(context, uri)
        }
    } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
        // File
        filePath = "" + uri.path!!
    }
    // Null when no branch matched, for example a non-primary volume or an unknown scheme.
    return filePath
}

/**
 * 保证图片路径可用
 */
fun getPathCompat(context: Context, uri: Uri): String? =
        when {
            // Below API 19 only the _data column query is used.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> getPathFromUri(context, uri)
            else -> getDataColumn(context, uri)
        }

/**
 * 获取远程路径
 *
 * @param context          context
 * @param uri              图片地址
 * @return  远程路径
 */
fun getPathFromRemoteUri(context: Context, uri: Uri): String? {
    // Decodes the content into a bitmap and stores it as a new media store image. Returns null
    // when the URI has no authority or the stream cannot be opened.
    val authority = uri.authority
    if (authority != null) {
        var input: InputStream? = null
        try {
            val resolver = context.contentResolver
            input = resolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(input)
            val imgPath = saveBitmapAsUri(context, bitmap)
            return imgPath?.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                if (input != null) {
                    input.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    } else {
        return null
    }
    return null
}

/**
 * Get the value of the data column for this Uri. This is useful for
 * MediaStore Uris, and other file-based ContentProviders.
 *
 * @param context       The context.
 * @param uri           The Uri to query.
 * @return The value of the _data column, which is typically a file path.
 */
fun getDataColumn(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null)?.use {
            val column = MediaStore.Files.FileColumns.DATA

            // Throws IllegalArgumentException when the provider has no _data column. A null cursor,
            // an empty one or a null value gives null.
            val columnIndex = it.getColumnIndexOrThrow(column)

            if (it.moveToFirst()) it.getString(columnIndex) else null
        }

/**
 * Inserts the bitmap into the images media store under the title "Title" and parses the location
 * string that the insert reports; null when the insert fails.
 */
fun saveBitmapAsUri(context: Context, bitmap: Bitmap): Uri? {
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "Title", null)
    return path?.let { Uri.parse(it) }
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is ExternalStorageProvider.
 */
fun isExternalStorageDocument(uri: Uri): Boolean =
        "com.android.externalstorage.documents" == uri.authority

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is DownloadsProvider.
 */
fun isDownloadsDocument(uri: Uri): Boolean =
        "com.android.providers.downloads.documents" == uri.authority

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is MediaProvider.
 */
fun isMediaDocument(uri: Uri): Boolean =
        "com.android.providers.media.documents" == uri.authority

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is Google Photos.
 */
fun isGooglePhotosUri(uri: Uri): Boolean =
        "com.google.android.apps.photos.contentprovider" == uri.authority

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is Google Photos.
 */
fun isGooglePhotosContentUri(uri: Uri): Boolean =
        "com.google.android.apps.photos.content" == uri.authority
