/*
 * Exercises the main screen's library tabs under Robolectric. startApp seeds a TestMediaStore
 * through TestPhone and starts the main activity, and openTab moves the ViewPager and returns that
 * page's FilterFragment. The row helpers lay out the fragment's RecyclerView by hand so that rows
 * exist to read and click. Group menus are popup windows found through the application's shadow,
 * and a menu item is picked by its visible text. Image picks and crops are answered with canned
 * results through the host activity's shadow. Outcomes are checked in LocalMusicStore's DAOs, in
 * the play control and in the rows shown again.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.yalantis.ucrop.UCropActivity
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.EditInfoActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ViewFolderActivity
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** The library tabs and their group menus from the app's start: lists, paging, opening, playing, editing, playlists. */
@RunWith(RobolectricTestRunner::class)
class LibraryTabsTest {
    /**
     * Advances the main looper so that posted clicks, loads and saves finish before the next
     * check.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private lateinit var main: MainSettingActivity

    /**
     * There are three songs by default: two by The Lanterns on Dawn and one by Neon Avenue on
     * After Hours, which give the counts the first test expects. A test may pass its own songs
     * instead.
     */
    private fun startApp(songs: TestMediaStore.() -> Unit = {
        addSong("Morning Light", "The Lanterns", "Dawn")
        addSong("River Song", "The Lanterns", "Dawn")
        addSong("City Nights", "Neon Avenue", "After Hours")
    }) {
        TestPhone.prepare().apply(songs)
        main = TestPhone.startMain().get()
    }

    private val pager get() = main.findViewById<ViewPager>(R.id.viewpaper_fragment_container)

    /** Taps the tab's title and returns the tab's page. */
    private fun openTab(index: Int): FilterFragment {
        // Moving the pager selects the tab. The page is taken from the adapter's getItem for the
        // same index and cast to FilterFragment.
        pager.currentItem = index
        idle()
        return (pager.adapter as FragmentListAdapter).getItem(index) as FilterFragment
    }

    /**
     * Measuring at exactly 1000 by 3000 and laying out makes the list bind rows as child views for
     * the helpers to read; only rows that fit in that height become children.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
    }

    /**
     * Only children that have a title view count as rows, so header views without one are skipped.
     */
    private fun FilterFragment.rowViews() = requireView().findViewById<RecyclerView>(R.id.filter_recycle).laidOut().let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.title) != null }
    }

    /** The rows shown: title to song count. */
    private fun FilterFragment.rows() = rowViews().associate {
        // Keyed by title, so two groups with the same title would fold into one entry.
        it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.filter_folder_msg1).text.toString()
    }

    /**
     * Throws NoSuchElementException when no laid-out row has this exact title.
     */
    private fun FilterFragment.row(title: String) = rowViews().first { it.findViewById<TextView>(R.id.title).text == title }

    private fun FilterFragment.tap(title: String, id: Int) {
        row(title).findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Always the most recently shown popup window, so callers read it right after the click that
     * opened it.
     */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * A depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** Opens a group's "more" menu and taps one of its items. */
    private fun FilterFragment.menu(title: String, item: Int) {
        tap(title, R.id.filter_folder_more)
        tapMenuItem(item)
    }

    private fun tapMenuItem(item: Int) {
        val list = popup().findViewById<RecyclerView>(R.id.dialog_folder_operation_list).laidOut()
        // The menu row is chosen by the text of the item's string resource, then its clickable
        // child is clicked.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.withText(main.getString(item)) != null }
        row.findViewById<View>(2131231027).performClick()
        idle()
    }

    /** Answers the picker and then the crop screen that a cover tap starts from [host]; the uCrop stand-in is asked to crop. */
    private fun pickAndCrop(host: Activity) {
        // A cover tap must start an ACTION_PICK for a result. An OK result carrying a media image
        // Uri is fed back, which must start UCropActivity, and that activity's OK result, with an
        // empty Intent, is fed back in turn.
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        idle()
        val crop = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, Intent())
        idle()
    }

    /**
     * Walks the whole fragment tree, so fragments added inside other fragments' child managers are
     * found too.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Titles are sorted so the checks do not depend on load order.
     */
    private fun songs(folder: Folder) = SongListFragment.loadSongs(folder).map { it.title }.sorted()

    @Test
    fun eachTabListsItsGroupsWithCountsAndCoversARowOpensItsSongsAndACoverPlaysThem() {
        startApp()
        // Tab 1 lists two built-in groups, both empty at start. Tabs 2 and 3 group the songs by
        // artist and by album, each with its count. Every row of tab 4 shows all three songs.
        assertEquals(mapOf("Favourites" to "0 songs", "Recently played" to "0 songs"), openTab(1).rows())
        assertEquals(mapOf("The Lanterns" to "2 songs", "Neon Avenue" to "1 songs"), openTab(2).rows())
        val albums = openTab(3)
        assertEquals(mapOf("Dawn" to "2 songs", "After Hours" to "1 songs"), albums.rows())
        assertNotNull((albums.row("Dawn").findViewById<View>(R.id.filter_item_img) as android.widget.ImageView).drawable)
        assertEquals(setOf("3 songs"), openTab(4).rows().values.toSet())

        val artists = openTab(2)
        // Tapping an artist's cover plays that artist, so Neon Avenue's only song becomes the
        // playing song; tapping a row's container opens a FolderFragment for that group.
        artists.tap("Neon Avenue", R.id.filter_item_img)
        assertTrue(PlayControlManager.playControl!!.playSong!!.path.endsWith("/City Nights.mp3"))
        artists.tap("The Lanterns", R.id.filter_folder_container)
        val opened = allFragments(main.supportFragmentManager).filterIsInstance<FolderFragment>().first { it.folder?.name == "The Lanterns" }
        assertTrue(opened.isVisible)
        assertEquals(listOf("Morning Light", "River Song"), opened.songListAdapter.data.filterIsInstance<SongInfo>().map { it.title }.sorted())
    }

    @Test
    fun aTabPagesByTenAsItsListScrolls() {
        // With twelve artists and pages of ten, the first load shows ten groups. Scrolling to the
        // last item and laying out again loads the other two and leaves page at 2.
        startApp { (1..12).forEach { addSong("Song $it", "Artist $it") } }
        val artists = openTab(2)
        val list = artists.requireView().findViewById<RecyclerView>(R.id.filter_recycle)
        assertEquals(10, artists.filterAdapter.data.filterIsInstance<Folder>().size)
        list.scrollToPosition(artists.filterAdapter.itemCount - 1)
        list.laidOut()
        idle()
        assertEquals(12, artists.filterAdapter.data.filterIsInstance<Folder>().size)
        assertEquals(2, artists.page)
    }

    @Test
    fun theGroupMenuPlaysQueuesAddsToAPlaylistAndFavouritesAGroup() {
        // The playlist is saved with sheetId 7 before the app starts, and the last check reads
        // songs back by that id.
        LocalMusicStore.SheetDao.saveSheet(Sheet("Road", "Road").apply { sheetId = 7 })
        startApp()
        val artists = openTab(2)
        // Play now leaves exactly the group's two songs in the play list and starts playing;
        // adding Neon Avenue to the playlist then appends its one song, making three.
        artists.menu("The Lanterns", R.string.play_rightnow)
        assertTrue(PlayControlManager.playControl!!.mediaPlayer.isPlaying)
        assertEquals(listOf("Morning Light", "River Song"), LocalMusicStore.PlaySongDao.getAllPlaySongs().map { it.path.substringAfterLast('/').removeSuffix(".mp3") }.sorted())
        artists.menu("Neon Avenue", R.string.song_operation_add_to_playlist)
        assertEquals(3, LocalMusicStore.PlaySongDao.getAllPlaySongs().size)
        // After add to favourite, the favourite list read back holds only City Nights.
        artists.menu("Neon Avenue", R.string.song_operation_add_to_favorite)
        assertEquals(listOf("City Nights"), songs(Folder("", 777)))
        // Add to my sheet opens a second popup listing the playlists, and clicking Road's
        // container adds both Lanterns songs to the playlist with id 7.
        artists.menu("The Lanterns", R.string.song_operation_add_to_my_sheet)
        val sheets = popup().findViewById<RecyclerView>(R.id.item_sheet_list).laidOut()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        val road = (0 until sheets.childCount).map { sheets.getChildAt(it) }.single { it.findViewById<TextView?>(R.id.sheetlist_item_name)?.text == "Road" }
        road.findViewById<View>(R.id.sheetlist_item_container).performClick()
        idle()
        assertEquals(listOf("Morning Light", "River Song"), songs(Folder("Road", 775, 7)))
    }

    @Test
    fun theGroupMenuRenamesAnAlbumChangesAPlaylistsCoverAndDeletesIt() {
        LocalMusicStore.SheetDao.saveSheet(Sheet("Road", "Road").apply { sheetId = 7 })
        startApp()
        val albums = openTab(3)
        // Renaming an album through its edit popup moves its two songs to Sunrise, and the tab
        // shows the row under the new name with the same count.
        albums.menu("Dawn", R.string.edit)
        popup().findViewById<EditText>(R.id.edit_album_et).setText("Sunrise")
        popup().findViewById<View>(R.id.edit_sure).performClick(); idle()
        assertEquals(listOf("Morning Light", "River Song"), songs(Folder("Sunrise", 773)))
        assertEquals(mapOf("Sunrise" to "2 songs", "After Hours" to "1 songs"), albums.rows())

        val playlists = openTab(1)
        // A playlist's edit popup takes a new cover through pick and crop and a new name; the
        // saved sheet ends up with both the name and a .jpg path.
        playlists.menu("Road", R.string.edit)
        val edit = popup()
        edit.findViewById<View>(R.id.edit_img).performClick(); idle()
        pickAndCrop(main)
        edit.findViewById<EditText>(R.id.edit_album_et).setText("Trip")
        edit.findViewById<View>(R.id.edit_sure).performClick(); idle()
        val sheet = LocalMusicStore.SheetDao.findSheetById(7)!!
        assertEquals("Trip", sheet.name)
        assertTrue(sheet.path!!.endsWith(".jpg"))
        assertNotNull(playlists.row("Trip"))

        // Deleting asks in a dialog. Its button is found by the same delete text and clicked,
        // after which both the sheet and its row are gone.
        playlists.menu("Trip", R.string.sheet_operation_delete)
        ShadowDialog.getLatestDialog().window!!.decorView.withText(main.getString(R.string.sheet_operation_delete))!!.performClick(); idle()
        assertNull(LocalMusicStore.SheetDao.findSheetById(7))
        assertTrue(playlists.rowViews().none { it.findViewById<TextView>(R.id.title).text == "Trip" })
    }

    @Test
    fun aPlaylistIsCreatedFromThePlaylistsTabWithACoverAndItsNameMustBeNew() {
        startApp()
        val playlists = openTab(1)
        // The add control sits in the list's header, so it can be found only after the list is
        // laid out.
        playlists.requireView().findViewById<RecyclerView>(R.id.filter_recycle).laidOut().findViewById<View>(R.id.folder_header_add).performClick(); idle()
        val create = popup()
        create.findViewById<View>(R.id.edit_img).performClick(); idle()
        pickAndCrop(main)
        create.findViewById<EditText>(R.id.edit_album_et).setText("Road")
        create.findViewById<View>(R.id.edit_sure).performClick(); idle()
        val road = LocalMusicStore.SheetDao.findSheetByName("Road")!!
        assertTrue(road.path!!.endsWith(".jpg"))
        assertEquals("0 songs", playlists.rows()["Road"])

        // A second playlist under a taken name is refused, and so is renaming one to a taken name.
        playlists.requireView().findViewById<RecyclerView>(R.id.filter_recycle).laidOut().findViewById<View>(R.id.folder_header_add).performClick(); idle()
        // After the refused name the popup is still showing, and the same popup is then used to
        // create Night.
        popup().findViewById<EditText>(R.id.edit_album_et).setText("Road")
        popup().findViewById<View>(R.id.edit_sure).performClick(); idle()
        assertEquals(1, LocalMusicStore.SheetDao.getAllSheets().size)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        popup().findViewById<EditText>(R.id.edit_album_et).setText("Night")
        popup().findViewById<View>(R.id.edit_sure).performClick(); idle()
        playlists.menu("Night", R.string.edit)
        popup().findViewById<EditText>(R.id.edit_album_et).setText("Road")
        popup().findViewById<View>(R.id.edit_sure).performClick(); idle()
        // Renaming Night to Road is refused as well, so both names remain.
        assertEquals(listOf("Night", "Road"), LocalMusicStore.SheetDao.getAllSheets().map { it.name }.sorted())
    }

    @Test
    fun anArtistsInfoAndCoverAreEditedInEditInfoActivityAndSaved() {
        startApp()
        val artists = openTab(2)
        artists.menu("The Lanterns", R.string.edit)
        // For an artist, edit starts EditInfoActivity instead of a popup; its intent is taken from
        // the main screen's shadow and built.
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val name = edit.findViewById<EditText>(R.id.edit_singer_et)
        assertEquals("The Lanterns", name.text.toString())
        edit.findViewById<View>(R.id.edit_img).performClick(); idle()
        // The pick and crop results go to the edit activity, because it started the pick itself.
        pickAndCrop(edit)
        name.setText("Lanterns")
        // Confirming finishes the activity. It saves the new name and a .jpg singer_path on each
        // of the artist's songs, and the tab then shows the new name with the same count.
        edit.findViewById<View>(R.id.header_sure).performClick(); idle()
        assertTrue(edit.isFinishing)
        val renamed = LocalMusicStore.SongInfoDao.getSongsByArtist("Lanterns")
        assertEquals(listOf("Morning Light", "River Song"), renamed.map { it.title }.sorted())
        assertTrue(renamed.all { it.singer_path!!.endsWith(".jpg") })
        assertEquals(mapOf("Lanterns" to "2 songs", "Neon Avenue" to "1 songs"), artists.rows())
    }

    @Test
    fun aFolderOfTheFolderViewOpensItsSongsAndItsMenuActsOnThem() {
        startApp()
        // The folder view is its own activity started from the main screen; its first row is the
        // Music folder, which holds all three songs.
        main.findViewById<View>(R.id.setting_fragment_viewfolder).performClick(); idle()
        val folders = Robolectric.buildActivity(ViewFolderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val row = folders.findViewById<RecyclerView>(R.id.folder_recycle).laidOut().getChildAt(0)
        assertEquals("Music", row.findViewById<TextView>(R.id.filter_folder_name).text.toString())
        row.findViewById<View>(R.id.filter_folder_more).performClick(); idle()
        // The folder's menu popup is handled by the same item helper, and adding to favourite adds
        // all three songs.
        tapMenuItem(R.string.song_operation_add_to_favorite)
        assertEquals(listOf("City Nights", "Morning Light", "River Song"), songs(Folder("", 777)))
        // Opening the folder adds exactly one FolderFragment inside the folder activity, and it
        // lists the folder's three songs.
        row.findViewById<View>(R.id.viewfolder_container).performClick(); idle()
        val opened = allFragments(folders.supportFragmentManager).filterIsInstance<FolderFragment>().single()
        assertTrue(opened.isVisible)
        assertEquals(3, opened.songListAdapter.data.filterIsInstance<SongInfo>().size)
    }
}
