/*
 * Drives the "more" popup of a song row on the main screen and in a playlist's SongListActivity.
 * startApp seeds three songs by The Lanterns on the album Harbour and records their paths.
 * openMenu taps a row's more button and lays out the popup's list to read its item titles. choose
 * taps one item. delete goes on through the confirm dialog. Results are checked through
 * LocalMusicStore, toasts, recorded intents and the rows on screen. The last test calls
 * DeleteSongAction directly with several Folder values to show which list each delete touches and
 * when the file goes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.SongInfoActivity
import musicplayer.mp3.audioplayer.coolplay.main.SongListActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The "more" menu of a song row: queue, favourites, playlists, rename, ringtone, share, details, delete. */
@RunWith(RobolectricTestRunner::class)
class SongMenuTest {
    private val songs = listOf("Morning Light", "River Song", "City Nights")
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by startApp in seeding order, so paths[i] is the song in row i of the main list.
     * JUnit makes a new instance for each test, so it starts empty every time.
     */
    private val paths = mutableListOf<String>()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startApp(): MainSettingActivity {
        TestPhone.prepare().apply { songs.forEach { paths += addSong(it, "The Lanterns", "Harbour") } }
        val main = TestPhone.startMain().get()
        return main
    }

    /**
     * A RecyclerView creates its rows only after a measure and layout pass, and the popup's lists
     * get none on their own in the test.
     */
    private fun <T : View> laidOut(view: T): T = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun rowTitles(activity: Activity) =
        rows(activity.findViewById(R.id.songlist_recycle)).map { it.findViewById<TextView>(R.id.song_name).text.toString() }

    /**
     * The most recent popup. Each openMenu or choose opens a new one, so this always means the one
     * just opened.
     */
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    /** Taps a song row's "more" button and returns the menu's item titles. */
    private fun openMenu(activity: Activity, row: Int): List<String> {
        rows(activity.findViewById(R.id.songlist_recycle))[row].findViewById<View>(R.id.songlist_item_more).performClick()
        idle()
        // Reads each menu row's title from the laid-out list.
        return rows(laidOut(popup().findViewById(R.id.dialog_folder_operation_list))).map { it.findViewById<TextView>(R.id.filter_folder_name).text.toString() }
    }

    private fun choose(activity: Activity, row: Int, item: String) {
        openMenu(activity, row)
        rows(laidOut(popup().findViewById(R.id.dialog_folder_operation_list)))
            .first { it.findViewById<TextView>(R.id.filter_folder_name).text == item }
            .findViewById<View>(R.id.item_folder_operation_container).performClick()
        idle()
    }

    /** Deletes a row's song through its menu and the confirm dialog, the file's box ticked or not. */
    private fun delete(activity: Activity, row: Int, withFile: Boolean) {
        choose(activity, row, "Delete")
        // Flattens the dialog's view tree depth-first, each parent before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val all = views(ShadowDialog.getLatestDialog().window!!.decorView)
        (all.first { it is CheckBox } as CheckBox).isChecked = withFile
        // CheckBox is a TextView, so it is excluded to keep the match on the dialog's Delete
        // button.
        all.first { it is TextView && it !is CheckBox && it.text == "Delete" }.performClick()
        idle(2)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * For example, ".../Music/River Song.mp3" becomes "River Song".
     */
    private fun titleOf(path: String) = path.substringAfterLast('/').removeSuffix(".mp3")

    @Test
    fun theMenuQueuesFavouritesAddsToANewPlaylistAndRenames() {
        val main = startApp()
        assertEquals(listOf("Play now", "Add to play queue", "Details", "Add to favourites", "Add to playlist", "Edit",
            "Set as ringtone", "Share", "Delete"), openMenu(main, 0))
        // Closes the popup so the next choose opens a fresh one.
        popup().findViewById<View>(R.id.operation_cancel).performClick()

        // Play now plays the list from this song; "add to play queue" puts a song next.
        choose(main, 0, "Play now")
        choose(main, 2, "Add to play queue")
        // City Nights was added after Play now on Morning Light, and the queue puts it right after
        // the playing song.
        assertEquals(listOf("Morning Light", "City Nights", "River Song"), LocalMusicStore.PlaySongDao.getAllPlaySongs().map { titleOf(it.path) })
        assertEquals("Morning Light", titleOf(PlayControlManager.getPlayControl()!!.playSong.path))

        choose(main, 1, "Add to favourites")
        assertEquals("Added to favourites", toast())
        assertEquals(listOf("River Song"), LocalMusicStore.SongInfoDao.getFavoriteSongs().map { it.title })
        // The same item now reads "Remove from favourites", and choosing it clears the list.
        choose(main, 1, "Remove from favourites")
        assertTrue(LocalMusicStore.SongInfoDao.getFavoriteSongs().isEmpty())

        // A new playlist made in the popup, a second of the same name refused, the song added to the first.
        choose(main, 1, "Add to playlist")
        val sheetPopup = popup()
        // The header's add button puts an editable row at position 0 of the sheet list. Its name
        // is set and confirmed there.
        fun createSheet(name: String) {
            sheetPopup.findViewById<View>(R.id.item_sheet_list_header_add).performClick()
            val create = rows(laidOut(sheetPopup.findViewById(R.id.item_sheet_list)))[0]
            create.findViewById<EditText>(R.id.sheetlist_item_name).setText(name)
            create.findViewById<View>(R.id.edit_sure).performClick()
            idle()
        }
        createSheet("Road")
        createSheet("Road")
        assertEquals("A playlist with this name already exists", toast())
        // After cancel, the list shows only the one saved "Road".
        sheetPopup.findViewById<View>(R.id.cancel).performClick()
        val sheetRows = rows(laidOut(sheetPopup.findViewById(R.id.item_sheet_list)))
        assertEquals(listOf("Road"), sheetRows.map { it.findViewById<TextView>(R.id.sheetlist_item_name).text.toString() })
        // Tapping the sheet row adds the song the menu was opened for.
        sheetRows[0].findViewById<View>(R.id.sheetlist_item_container).performClick()
        idle()
        val road = LocalMusicStore.SheetDao.findSheetByName("Road")!!
        assertEquals(listOf("River Song"), MediaManager.instance.querySongs(road.sheetId).map { it.title })

        // Rename: the popup offers the title, refuses a blank one, saves and shows the new one.
        choose(main, 1, "Edit")
        val edit = popup().findViewById<EditText>(R.id.edit_album_et)
        assertEquals("River Song", edit.text.toString())
        edit.setText(" ")
        // A title of only a space counts as blank and keeps the confirm button disabled.
        assertFalse(popup().findViewById<View>(R.id.edit_sure).isEnabled)
        edit.setText("River Road")
        popup().findViewById<View>(R.id.edit_sure).performClick()
        idle()
        assertEquals("River Road", LocalMusicStore.SongInfoDao.findByPath(paths[1])!!.title)
        // The renamed title shows in place, with the row order unchanged.
        assertEquals(listOf("Morning Light", "River Road", "City Nights"), rowTitles(main))
    }

    @Test
    fun theMenuSetsTheRingtoneSharesShowsDetailsAndDeletes() {
        val main = startApp()
        choose(main, 0, "Set as ringtone")
        assertEquals("Ringtone set", toast())
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))

        choose(main, 1, "Share")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share wraps an ACTION_SEND intent in a chooser, and the stream it sends is a content
        // URI, not a file path.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        choose(main, 1, "Details")
        // The details screen is built from the intent recorded by the Details item.
        val info = Robolectric.buildActivity(SongInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun text(id: Int) = info.findViewById<TextView>(id).text.toString()
        val fields = listOf(R.id.song_name_txt, R.id.song_singer_txt, R.id.song_album_txt, R.id.song_genres_txt, R.id.song_time_txt,
            R.id.song_size_txt, R.id.song_path_txt)
        // The scan gives a song without a genre the "unknown" name.
        assertEquals(listOf("River Song", "The Lanterns", "Harbour", "Unknown artist", "03:20", "0.06MB", paths[1]), fields.map(::text))
        val unknown = Robolectric.buildActivity(SongInfoActivity::class.java,
            Intent(app, SongInfoActivity::class.java).putExtra("PARAMETER", "/nowhere.mp3")).setup().get()
        // A path with no song behind it fills all seven fields with "No Message".
        assertEquals(List(7) { "No Message" }, fields.map { unknown.findViewById<TextView>(it).text.toString() })

        // Delete without ticking the file: the song leaves the list, its file stays.
        delete(main, 1, false)
        assertEquals(listOf("Morning Light", "City Nights"), rowTitles(main))
        assertTrue(File(paths[1]).exists())
        // After the first delete, row 1 is City Nights, paths[2]. With the box ticked, both its
        // file and its record go.
        delete(main, 1, true)
        assertEquals(listOf("Morning Light"), rowTitles(main))
        assertFalse(File(paths[2]).exists())
        assertNull(LocalMusicStore.SongInfoDao.findByPath(paths[2]))
    }

    @Test
    fun inAPlaylistsSongListTheMenuOffersNoPlaylistAndDeleteTakesTheSongOffThePlaylistOnly() {
        startApp()
        // Sheet 42 gets the first two songs, and the list screen opens on it through the Folder
        // extra.
        LocalMusicStore.SheetDao.saveSheet(Sheet("Road", "").apply { sheetId = 42 })
        paths.take(2).forEach { LocalMusicStore.SongInfoDao.addSongToSheet(it, "Road") }
        val list = Robolectric.buildActivity(SongListActivity::class.java,
            Intent(app, SongListActivity::class.java).putExtra("folder", Folder("Road", 775, 42))).setup().get()
        idle(2)
        assertEquals(listOf("Morning Light", "River Song"), rowTitles(list))
        // Eight items here: the main list's "Add to playlist" is missing.
        assertEquals(listOf("Play now", "Add to play queue", "Details", "Add to favourites", "Edit", "Set as ringtone", "Share", "Delete"),
            openMenu(list, 0))
        popup().findViewById<View>(R.id.operation_cancel).performClick()
        delete(list, 0, withFile = false)
        assertEquals(listOf("River Song"), rowTitles(list))
        // All three songs are still stored after the delete, and the file stays.
        assertEquals(songs, LocalMusicStore.SongInfoDao.getSongsBySortIndex().map { it.title })
        assertTrue(File(paths[0]).exists())
    }

    @Test
    fun deleteTakesTheSongOffTheListItWasChosenInAndOnlyTheTickedDeleteRemovesTheFile() {
        // No screen is started here; the song is saved straight into the store.
        TestPhone.prepare()
        val path = File(app.filesDir, "Music/a.mp3").apply { parentFile!!.mkdirs(); writeText("a") }.path
        val store = LocalMusicStore.SongInfoDao
        store.saveSong(SongInfo(path, "1", "Artist", "A"))
        LocalMusicStore.SheetDao.saveSheet(Sheet("Road", "").apply { sheetId = 42 })
        store.addSongToSheet(path, "Road")
        // Puts the song on the sheet, the favourites and the recent list, so each of the four
        // counts starts at 1.
        store.setFavorite(path)
        store.updateLastPlayTime(path, null)
        // Builds a SongListFragment with the given folder and the song as currentSong, then runs
        // the delete action as the menu would.
        fun delete(folder: Folder, withFile: Boolean = false) =
            DeleteSongAction(OperationClickListener(SongListFragment().also { it.folder = folder; it.currentSong = store.findByPath(path) })).apply(withFile)
        // Counts in order: sheet 42, favourites, recent, all songs.
        fun lists() = listOf(LocalMusicStore.SheetDao.getSheetSongs(42, -1, false), store.getFavoriteSongs(), store.getRecentSongs(-1, false),
            store.getSongsBySortIndex()).map { it.size }

        // Each folder takes the song off one list only: 42 empties the sheet, 777 the favourites,
        // 776 the recent list and 772 the full list.
        delete(Folder("Road", 775, 42))
        assertEquals(listOf(0, 1, 1, 1), lists())
        delete(Folder("", 777))
        assertEquals(listOf(0, 0, 1, 1), lists())
        delete(Folder("", 776))
        assertEquals(listOf(0, 0, 0, 1), lists())
        delete(Folder("The Lanterns", 772))
        assertEquals(listOf(0, 0, 0, 0), lists())
        // No untick delete removed the file or the stored record.
        assertTrue(File(path).exists())
        assertNotNull(store.findByPath(path))
        delete(Folder("", 776), withFile = true)
        // Only the ticked delete removes both the file and the record.
        assertFalse(File(path).exists())
        assertNull(store.findByPath(path))
    }
}
