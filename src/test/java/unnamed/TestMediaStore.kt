package unnamed

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * MediaStore as the tests and the start see it: the rows put in with insert come back from query,
 * per URI, with the columns asked for. Robolectric's own MediaStore holds nothing. addSong puts in a
 * whole song.
 */
class TestMediaStore : ContentProvider() {
    private val tables = HashMap<Uri, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri) { mutableListOf() }
        rows.add(ContentValues(values))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val rows = tables[uri] ?: return null
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = tables.remove(uri)?.size ?: 0
    override fun getType(uri: Uri): String? = null

    /**
     * A song as the device has it: a small audio file in the app's Music folder, its MediaStore row,
     * and what the player learns when it prepares it. Returns the file's path.
     */
    fun addSong(title: String, artist: String, album: String = "Album", durationMs: Int = 200_000): String {
        val file = File(context!!.filesDir, "Music/$title.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64 * 1024)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media._ID, (tables[MediaStore.Audio.Media.EXTERNAL_CONTENT_URI]?.size ?: 0) + 1)
            put(MediaStore.Audio.Media.DATA, file.path)
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.ARTIST, artist)
            put(MediaStore.Audio.Media.ALBUM, album)
            put(MediaStore.Audio.Media.ALBUM_ID, 1)
            put(MediaStore.Audio.Media.SIZE, file.length())
            put(MediaStore.Audio.Media.DURATION, durationMs)
        })
        return file.path
    }

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
