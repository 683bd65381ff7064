/*
 * Robolectric tests of EditManyActivity, reached from the main screen's edit button after a
 * three-song start. Helpers lay the edit list out at 1080×1920 so its rows exist as children. They
 * read rows by child index and tap a row's edit area or a toolbar button, idling the main looper
 * after each tap. Results are checked on the edit screen, in LocalMusicStore's DAOs and in the
 * main song list's adapter data. The last test opens the screen from an Intent with a Folder
 * extra, to see how delete and drag act on a playlist, the favourites and the recent list.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity
import musicplayer.mp3.audioplayer.coolplay.main.fragment.adapter.SongListAdapter
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Batch edit of a song list, from the app's start: select, favourite, add to a playlist, delete, reorder, done. */
@RunWith(RobolectricTestRunner::class)
class EditManyTest {
    /**
     * The seeded order; the main list and the edit list are expected to show the songs in it.
     */
    private val titles = listOf("Morning Light", "River Song", "City Nights")

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Set by startApp; every helper that reads files or the main list needs it first.
     */
    private lateinit var main: MainSettingActivity

    /** Splash → main screen with three songs and one playlist. */
    private fun startApp() {
        TestPhone.prepare().apply { titles.forEach { addSong(it, "The Lanterns") } }
        main = TestPhone.startMain().get()
    }

    /** The main song list's edit button opens the batch edit screen. */
    private fun openEditMany(): EditManyActivity {
        main.findViewById<View>(R.id.edit_many).performClick()
        return open(shadowOf(main).nextStartedActivity)
    }

    /**
     * Builds the screen from any intent; the idle lets its list load, and the explicit layout
     * turns rows into children before any test reads them.
     */
    private fun open(intent: Intent): EditManyActivity {
        val edit = Robolectric.buildActivity(EditManyActivity::class.java, intent).setup().get()
        idle()
        edit.list().apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return edit
    }

    private fun EditManyActivity.list() = findViewById<RecyclerView>(R.id.edit_list)
    /**
     * Reads only laid-out children, so rows below the 1920-pixel height would be missing; three
     * rows fit.
     */
    private fun EditManyActivity.rows() = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.songlist_item_name).text.toString() }
    private fun EditManyActivity.tapRow(row: Int) { list().getChildAt(row).findViewById<View>(R.id.edit_ly).performClick(); idle() }
    private fun EditManyActivity.rowChecked(row: Int) = list().getChildAt(row).findViewById<CheckBox>(R.id.edit_check).isChecked
    private fun EditManyActivity.headerChecked() = findViewById<CheckBox>(R.id.header_choose_check).isChecked
    /**
     * distinct().single() needs all three buttons to share one enabled state; a mix fails the
     * test.
     */
    private fun EditManyActivity.buttonsEnabled() = listOf(R.id.like_all, R.id.add_all, R.id.delete_all).map { findViewById<View>(it).isEnabled }.distinct().single()
    private fun EditManyActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    /** Drags the first row onto the second and lets it go. */
    private fun EditManyActivity.dragFirstRowDown() {
        // Drives the adapter's drag callback directly instead of sending touch events: select for
        // drag, move position 0 onto 1, then clearView ends the drag as a released finger would.
        val callback = ItemDragAndSwipeCallback(editManyAdapter)
        val dragged = list().findViewHolderForAdapterPosition(0)!!
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMoved(list(), dragged, 0, list().findViewHolderForAdapterPosition(1)!!, 1, 0, 0)
        callback.clearView(list(), dragged)
        idle()
    }

    /**
     * Songs are files under filesDir/Music named by title, such as Music/River Song.mp3; the
     * delete test checks these on disk.
     */
    private fun path(title: String) = main.filesDir.path + "/Music/$title.mp3"
    private fun titlesOf(songs: List<SongInfo>) = songs.map { it.title }
    /**
     * Only SongInfo items count; other item types in the adapter's data are skipped.
     */
    private fun mainRows() = (main.findViewById<RecyclerView>(R.id.songlist_recycle).adapter as SongListAdapter).data.filterIsInstance<SongInfo>().map { it.title }

    /** Confirms the shown delete dialog, with "also delete the files" ticked or not. */
    private fun confirmDelete(alsoFiles: Boolean) {
        // The dialog is searched from its content view: it must hold exactly one CheckBox, and the
        // button is the TextView, not a CheckBox, whose text equals btn_delete.
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        fun views(group: ViewGroup): List<View> = (0 until group.childCount).flatMap { group.getChildAt(it).let { v -> listOf(v) + if (v is ViewGroup) views(v) else emptyList() } }
        views(content).filterIsInstance<CheckBox>().single().isChecked = alsoFiles
        views(content).filterIsInstance<TextView>().single { it !is CheckBox && it.text == main.getString(R.string.btn_delete) }.performClick()
        idle()
    }

    @Test
    fun rowsAndSelectAllSelectAndTheButtonsFollowTheSelection() {
        startApp()
        val edit = openEditMany()
        assertEquals(titles, edit.rows())
        assertFalse(edit.buttonsEnabled())

        // With two of three rows selected, the buttons enable but select-all stays off.
        edit.tapRow(0)
        edit.tapRow(2)
        assertEquals(listOf(true, false, true), titles.indices.map { edit.rowChecked(it) })
        assertTrue(edit.buttonsEnabled())
        assertFalse(edit.headerChecked())

        // Selecting the third row turns select-all on; unselecting any row turns it off again.
        edit.tapRow(1)
        assertTrue(edit.headerChecked())
        edit.tapRow(0)
        assertFalse(edit.headerChecked())

        // Both the header row and its checkbox toggle every row at once.
        edit.tap(R.id.header_choose)
        assertEquals(listOf(true, true, true), titles.indices.map { edit.rowChecked(it) })
        assertTrue(edit.headerChecked())
        edit.tap(R.id.header_choose_check)
        assertEquals(listOf(false, false, false), titles.indices.map { edit.rowChecked(it) })
        assertFalse(edit.headerChecked())
        assertFalse(edit.buttonsEnabled())
    }

    @Test
    fun theSelectionIsFavouritedAndAddedToAPlaylist() {
        startApp()
        // Playlist 42 is saved first, so the add popup has a row to tap.
        LocalMusicStore.SheetDao.saveSheet(Sheet("Road", "").apply { sheetId = 42 })
        val edit = openEditMany()
        edit.tapRow(0)
        edit.tapRow(2)

        edit.tap(R.id.like_all)
        assertEquals(listOf("Morning Light", "City Nights"), titlesOf(LocalMusicStore.SongInfoDao.getFavoriteSongs()))

        edit.tap(R.id.add_all)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val sheets = popup.contentView.findViewById<RecyclerView>(R.id.item_sheet_list).apply {
            // The popup's list needs its own layout, here 756 px wide, before its first row can be
            // tapped.
            measure(View.MeasureSpec.makeMeasureSpec(756, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 756, 1920)
        }
        sheets.getChildAt(0).findViewById<View>(R.id.sheetlist_item_container).performClick()
        idle()
        assertEquals(listOf("Morning Light", "City Nights"), titlesOf(LocalMusicStore.SheetDao.getSheetSongs(42, -1, false)))
        assertFalse(popup.isShowing)
    }

    @Test
    fun theSelectionIsDeletedAfterTheConfirmationWithItsFilesIfAsked() {
        startApp()
        val edit = openEditMany()
        edit.tapRow(1)
        edit.tap(R.id.delete_all)
        // Without files, River Song leaves the edit list, the library and the main list, but its
        // file stays on disk and the selection is cleared.
        confirmDelete(alsoFiles = false)
        assertEquals(listOf("Morning Light", "City Nights"), edit.rows())
        assertEquals(listOf("Morning Light", "City Nights"), titlesOf(LocalMusicStore.SongInfoDao.getSongsBySortIndex()))
        assertTrue(File(path("River Song")).exists())
        assertFalse(edit.buttonsEnabled())
        assertEquals(listOf("Morning Light", "City Nights"), mainRows())

        // Row 1 is now City Nights; with files ticked, only its file is removed.
        edit.tapRow(1)
        edit.tap(R.id.delete_all)
        confirmDelete(alsoFiles = true)
        assertEquals(listOf("Morning Light"), edit.rows())
        assertFalse(File(path("City Nights")).exists())
        assertTrue(File(path("Morning Light")).exists())
    }

    @Test
    fun aDraggedRowKeepsItsPlaceAndDoneClosesTheScreen() {
        startApp()
        val edit = openEditMany()
        // The new order is saved in the library's sort index, and the main list follows it.
        edit.dragFirstRowDown()
        assertEquals(listOf("River Song", "Morning Light", "City Nights"), titlesOf(LocalMusicStore.SongInfoDao.getSongsBySortIndex()))
        assertEquals(listOf("River Song", "Morning Light", "City Nights"), mainRows())

        edit.tap(R.id.header_complete)
        assertTrue(edit.isFinishing)
    }

    /** Delete follows the folder's type: out of the playlist, off the favourites, off the recent list; a playlist's drag reorders the playlist. */
    @Test
    fun deleteAndDragFollowTheFoldersType() {
        startApp()
        val songs = LocalMusicStore.SongInfoDao
        LocalMusicStore.SheetDao.saveSheet(Sheet("Road", "").apply { sheetId = 42 })
        // Each song is put in playlist Road, made a favourite and given a last-play time, so all
        // three folder kinds hold all three songs.
        titles.forEach { songs.addSongToSheet(path(it), "Road"); songs.setFavorite(path(it), true); songs.updateLastPlayTime(path(it), 1000L) }
        // Builds the screen for a folder, deletes its first row without files and returns the
        // screen for more checks.
        fun deleteFirst(folder: Folder): EditManyActivity {
            val edit = open(Intent(main, EditManyActivity::class.java).putExtra("folder", folder))
            edit.tapRow(0)
            edit.tap(R.id.delete_all)
            confirmDelete(alsoFiles = false)
            return edit
        }

        // In the playlist folder, delete removes Morning Light from sheet 42 only.
        val playlist = deleteFirst(Folder("Road", 775, 42))
        assertEquals(listOf("River Song", "City Nights"), titlesOf(LocalMusicStore.SheetDao.getSheetSongs(42, -1, false)))
        playlist.dragFirstRowDown()
        // Dragging in the playlist reorders sheet 42 as MediaManager queries it, while the library
        // order stays as seeded.
        assertEquals(listOf("City Nights", "River Song"), titlesOf(MediaManager.instance.querySongs(42)))
        assertEquals(titles, titlesOf(songs.getSongsBySortIndex()))
        // In the favourites folder delete only unfavourites the song; in the recent folder it
        // leaves two recent songs, yet the library still has all three.
        deleteFirst(Folder("", 777))
        assertEquals(listOf("River Song", "City Nights"), titlesOf(songs.getFavoriteSongs()))
        val recent = deleteFirst(Folder("", 776))
        assertEquals(2, songs.getRecentSongs(-1, false).size)
        assertEquals(2, recent.rows().size)
        assertEquals(titles, titlesOf(songs.getSongsBySortIndex()))
    }
}
