/*
 * Exercises the drawer's scan and folder screens and the scan's size and length filters. startApp
 * seeds three songs into a test media store, runs an optional hook, then starts the main screen.
 * openFromDrawer opens the drawer, clicks an item and builds the screen it started. Storage files
 * carry their length as retriever metadata. Deleted songs sit in the store already marked deleted,
 * so an import shows whether they come back. scan polls until the start button hides, because the
 * scan runs off the main thread.
 */
package unnamed

import android.content.ContentValues
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.fragment.adapter.SongListAdapter
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ViewFolderActivity
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import musicplayer.mp3.audioplayer.coolplay.view.CircleProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The drawer's scan and folders screens, from the app's start; the scan's size and length filters. */
@RunWith(RobolectricTestRunner::class)
class ScanFoldersTest {
    private val titles = listOf("Morning Light", "River Song", "City Nights")
    /**
     * Set by startApp; tests that call TestPhone.prepare directly leave it unset.
     */
    private lateinit var media: TestMediaStore

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * before runs after the songs are seeded and before the main screen starts, so extra store
     * rows are present at its first load.
     */
    private fun startApp(before: () -> Unit = {}): MainSettingActivity {
        media = TestPhone.prepare().apply { titles.forEach { addSong(it, "The Lanterns") } }
        before()
        val main = TestPhone.startMain().get()
        return main
    }

    /** Opens the drawer from the title bar, taps the item and builds the screen it starts. */
    private fun <T : android.app.Activity> MainSettingActivity.openFromDrawer(item: Int, screen: Class<T>): T {
        // The title bar's left area opens the drawer, and the item then starts its screen.
        findViewById<View>(R.id.main_title_left_ly).performClick(); idle()
        findViewById<View>(item).performClick()
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // setup drives the built screen through create, start and resume before the idle.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /** An audio file on the storage that the scan reads, with its length as the file's metadata. */
    private fun storageFile(path: String, size: Int, durationMs: Int) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }.also {
            // Robolectric's metadata shadow is keyed by path, so the scan reads this duration for
            // this file.
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
        }.path

    /** A song the store holds but the user deleted from the lists. */
    private fun deletedSong(title: String, size: Long, durationMs: Long) {
        // The song is saved first and then marked deleted, so it is in the store but out of the
        // lists.
        LocalMusicStore.SongInfoDao.saveSong(SongInfo("/gone/$title.mp3", title, "The Lanterns", title).apply { this.size = size; duration = durationMs })
        LocalMusicStore.SongInfoDao.setDeleted("/gone/$title.mp3")
    }

    /** Taps start and waits for the scan, which runs off the main thread, to show its result. */
    private fun ScanActivity.scan() {
        findViewById<View>(R.id.start_scan).performClick()
        // Polls up to 50 times, each idling one looper second and sleeping 100 ms of real time,
        // until the start button is no longer visible.
        for (i in 0 until 50) { idle(); if (findViewById<View>(R.id.start_scan).visibility != View.VISIBLE) break; Thread.sleep(100) }
    }

    private fun MainSettingActivity.listedTitles() =
        (findViewById<RecyclerView>(R.id.songlist_recycle).adapter as SongListAdapter).data.filterIsInstance<SongInfo>().map { it.title }.sorted()

    @Test
    fun theScanFindsTheStoragesSongsCountsThemAndTheImportRefreshesTheLists() {
        val main = startApp()
        // Harbour passes both filters. notes.txt is not audio, Jingle at 20 s passes only while
        // the time filter is off, and Tiny at 10 KB fails the size filter.
        storageFile("Download/Harbour.mp3", 80 * 1024, 120_000)
        storageFile("Download/notes.txt", 80 * 1024, 120_000)
        storageFile("Podcasts/deep/Jingle.ogg", 80 * 1024, 20_000)
        storageFile("Podcasts/Tiny.mp3", 10 * 1024, 120_000)
        deletedSong("Old Hit", 80 * 1024, 20_000)
        deletedSong("Small Hit", 10 * 1024, 120_000)
        val scan = main.openFromDrawer(R.id.setting_fragment_scan, ScanActivity::class.java)
        scan.findViewById<View>(R.id.time_filter_txt).performClick() // both filters start on: the time filter goes off

        scan.scan()
        assertEquals(100f, scan.findViewById<CircleProgress>(R.id.circle_progress).value)
        // Harbour and Jingle are the two songs found.
        assertEquals("Found 2 songs", scan.findViewById<TextView>(R.id.scan_res).text.toString())

        scan.findViewById<View>(R.id.import_scan).performClick(); idle()
        assertTrue(scan.isFinishing)
        // The import adds Harbour and Jingle and brings back Old Hit, whose 20 s length passes
        // with the time filter off; Small Hit at 10 KB stays out.
        assertEquals((titles + listOf("Harbour", "Jingle", "Old Hit")).sorted(), main.listedTitles())
    }

    @Test
    fun theFiltersPassFilesFromFiftyKilobytesAndOneMinuteUpAtTheScanAndTheImport() {
        TestPhone.prepare()
        // Exactly 50 KB and 60 s pass, while one byte less or one millisecond less is left out;
        // the deleted songs use the same edges.
        storageFile("Music/Edge.mp3", 50 * 1024, 60_000)
        storageFile("Music/Light.mp3", 50 * 1024 - 1, 90_000)
        storageFile("Music/Brief.mp3", 90 * 1024, 59_999)
        deletedSong("Edge Hit", 50 * 1024, 60_000)
        deletedSong("Light Hit", 50 * 1024 - 1, 90_000)
        deletedSong("Brief Hit", 90 * 1024, 59_999)
        // Built directly rather than from the drawer, with both filters on as at start.
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        scan.scan()
        scan.findViewById<View>(R.id.import_scan).performClick(); idle()
        // Only Edge and Edge Hit sit on both edges, so they are the only titles.
        assertEquals(listOf("Edge", "Edge Hit"), LocalMusicStore.SongInfoDao.getSongsBySortIndex().map { it.title }.sorted())
    }

    @Test
    fun aScanOfStorageThatCannotBeListedFindsNothing() {
        TestPhone.prepare()
        Environment.getExternalStorageDirectory().deleteRecursively() // no storage mounted
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        scan.scan()
        // With the storage folder gone, the scan reports zero.
        assertEquals("Found 0 songs", scan.findViewById<TextView>(R.id.scan_res).text.toString())
    }

    @Test
    fun foldersShowTheirSongCountsOpenTheirSongsAndTheirMenuPlaysThem() {
        val main = startApp {
            val file = File(Environment.getExternalStorageDirectory(), "Podcasts/Talk.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64 * 1024)) }
            // Gives the player a 200-second length for this path so the file can be played later.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(200_000, 0))
            media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media._ID, 9); put(MediaStore.Audio.Media.DATA, file.path); put(MediaStore.Audio.Media.TITLE, "Talk")
                put(MediaStore.Audio.Media.ARTIST, "Host"); put(MediaStore.Audio.Media.ALBUM, "Show"); put(MediaStore.Audio.Media.ALBUM_ID, 2)
                put(MediaStore.Audio.Media.SIZE, file.length()); put(MediaStore.Audio.Media.DURATION, 200_000)
            })
        }
        val folders = main.openFromDrawer(R.id.setting_fragment_viewfolder, ViewFolderActivity::class.java)
        val list = folders.findViewById<RecyclerView>(R.id.folder_recycle)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val shown = rows.map { it.findViewById<TextView>(R.id.filter_folder_name).text.toString() to it.findViewById<TextView>(R.id.filter_folder_msg1).text.toString() }
        // Music holds the three seeded songs and Podcasts the added one; rows are sorted because
        // their order is not checked, and the count text reads exactly "1 songs".
        assertEquals(listOf("Music" to "3 songs", "Podcasts" to "1 songs"), shown.sortedBy { it.first })

        // Rows are looked up by name because their order on screen is not fixed.
        val podcasts = rows[shown.indexOfFirst { it.first == "Podcasts" }]
        podcasts.findViewById<View>(R.id.filter_folder_more).performClick(); idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.dialog_folder_operation_list)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        menu.getChildAt(0).findViewById<View>(R.id.item_folder_operation_container).performClick(); idle() // play now
        val control = PlayControlManager.getPlayControl()!!
        // The menu's first item played the folder's only song, Talk.
        assertTrue(control.playSong.path.endsWith("Podcasts/Talk.mp3") && control.mediaPlayer.isPlaying)

        // Clicking the Music row shows its songs inside the same folder screen.
        rows[shown.indexOfFirst { it.first == "Music" }].findViewById<View>(R.id.viewfolder_container).performClick(); idle()
        val songs = folders.findViewById<RecyclerView>(R.id.songlist_recycle)
        assertEquals(titles.sorted(), (songs.adapter as SongListAdapter).data.filterIsInstance<SongInfo>().map { it.title }.sorted())
    }
}
