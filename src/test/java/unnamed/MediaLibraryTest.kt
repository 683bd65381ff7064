/*
 * Feeds rows into a test MediaStore, runs MediaManager's import and reads the song table back
 * through the DAO's queries. Each test replaces the audio rows with putAudioRows before importing.
 * The audio files are real bytes under the app's Music folder, so size and existence checks see
 * real files. The first test covers which rows are dropped, the fallback title and artist for an
 * untagged row, paging by ten, grouping and search. The second shows a re-import adding new rows
 * and removing rows whose file has gone.
 */
package unnamed

import android.content.ContentValues
import android.provider.MediaStore
import musicplayer.mp3.audioplayer.coolplay.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The device's songs reach the song table through MediaManager, and the library queries read them back. */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {
    private val app = App.instance
    /**
     * The folder is created at construction so every later audio file has a place to go.
     */
    private val dir = File(app.filesDir, "Music").apply { mkdirs() }
    private val dao = LocalMusicStore.SongInfoDao

    /** A small audio file of the given size, written by the test. */
    private fun audioFile(name: String, size: Int = 60 * 1024) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }.absolutePath

    /**
     * This is the store the rows are written to and the import reads from.
     */
    private val media = TestMediaStore.install()

    private fun putAudioRows(vararg rows: ContentValues) {
        // Clearing first means each call states the full set of device rows, not an addition to
        // earlier ones.
        media.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)
        rows.forEach { media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it) }
    }

    private fun row(id: Int, path: String, title: String?, artist: String?, album: String = "Album", duration: Long = 200_000) =
        ContentValues().apply {
            put(MediaStore.Audio.Media._ID, id)
            put(MediaStore.Audio.Media.DATA, path)
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.ARTIST, artist)
            put(MediaStore.Audio.Media.ALBUM, album)
            put(MediaStore.Audio.Media.ALBUM_ID, 7)
            // SIZE is taken from the file on disk, which is 0 for a path with no file such as
            // gone.mp3.
            put(MediaStore.Audio.Media.SIZE, File(path).length())
            put(MediaStore.Audio.Media.DURATION, duration)
        }

    @Test
    fun importsDeviceSongsAndListsThemByGroupInPagesOfTen() {
        // Songs 1 and 2 go to album First and songs 3 to 12 to album Second, giving the 2/10 split
        // checked below.
        val songs = (1..12).map { row(it, audioFile("song$it.mp3"), "Song $it", "Band", album = if (it <= 2) "First" else "Second") }
        // Five extra rows are expected to be rejected: a .wma file, a missing file, an .ac3 file
        // in a dotted folder, a 1 KB file and a 30-second file. The last row has no title or
        // artist.
        putAudioRows(*songs.toTypedArray(),
            row(20, audioFile("voice.wma"), "Voice", "Band"),
            row(21, dir.absolutePath + "/gone.mp3", "Gone", "Band"),
            row(22, audioFile("a.b/clip.ac3"), "Clip", "Band"),
            row(23, audioFile("tiny.mp3", 1024), "Tiny", "Band"),
            row(24, audioFile("short.mp3"), "Short", "Band", duration = 30_000),
            row(25, audioFile("Nameless Tune.mp3"), null, null))
        media.insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, ContentValues().apply { put("_id", 5L); put("name", "Rock") })
        // Song 3's row is made the only member of genre 5, Rock.
        media.insert(MediaStore.Audio.Genres.Members.getContentUri("external", 5), ContentValues().apply { put("_id", "3") })

        // withSize and ignoreShortSong switch on the size and length checks that keep tiny.mp3 and
        // short.mp3 out.
        MediaManager.instance.loadSongsFromMediaStore(withSize = true, ignoreShortSong = true)
        MediaManager.instance.refreshSongs(true)

        // The twelve numbered songs plus the nameless one make 13.
        assertEquals(13, MediaManager.instance.songs.size)
        assertEquals(SongListProvider(app).getAllSongs(), MediaManager.instance.songs)
        val nameless = dao.findByPath(dir.absolutePath + "/Nameless Tune.mp3")!!
        // An untagged row takes its file name without the extension as title, and the
        // unknown_artist string as artist.
        assertEquals("Nameless Tune" to app.getString(musicplayer.mp3.audioplayer.coolplay.R.string.unknown_artist), nameless.title to nameless.artist)
        listOf("voice.wma", "gone.mp3", "a.b/clip.ac3", "tiny.mp3", "short.mp3").forEach { assertNull(it, dao.findByPath("$dir/$it")) }

        // Page 1 holds ten songs. Page 2 with loadMore returns only the remaining 2, while without
        // loadMore it returns all 12 loaded so far.
        assertEquals(10, dao.getSongsByArtist("Band", 1).size)
        assertEquals(2, dao.getSongsByArtist("Band", 2, loadMore = true).size)
        assertEquals(12, dao.getSongsByArtist("Band", 2).size)
        // Dropping the nameless song's album leaves only the two named groups.
        assertEquals(mapOf("First" to 2, "Second" to 10), dao.countSongsByAlbum(1, false).filterKeys { it != nameless.album })
        assertEquals(listOf("Song 3"), dao.getSongsByGenre("Rock").map { it.title })
        // Every kept song falls into some genre group, 13 in all.
        assertEquals(13, dao.countSongsByGenre(1, false).values.sum())
        // "Song 1" also matches Song 10, 11 and 12, so four titles come back; sorting removes any
        // dependence on query order.
        assertEquals(listOf("Song 1", "Song 10", "Song 11", "Song 12"), dao.searchSongs("Song 1", 1, false).map { it.title }.sorted())
    }

    @Test
    fun aSecondImportAddsOnlyNewSongsAndDropsVanishedFiles() {
        val kept = audioFile("kept.mp3")
        val lost = audioFile("lost.mp3")
        putAudioRows(row(1, kept, "Kept", "A"), row(2, lost, "Lost", "A"))
        MediaManager.instance.loadSongsFromMediaStore()
        // The file goes but its row stays in the store, so only the file check can drop it on the
        // second import.
        File(lost).delete()
        val added = audioFile("added.mp3")
        putAudioRows(row(1, kept, "Kept", "A"), row(2, lost, "Lost", "A"), row(3, added, "Added", "A"))
        MediaManager.instance.loadSongsFromMediaStore()

        // Kept survives, Lost is removed and Added is new.
        assertEquals(setOf("Kept", "Added"), dao.getSongsBySortIndex().map { it.title }.toSet())
    }
}
