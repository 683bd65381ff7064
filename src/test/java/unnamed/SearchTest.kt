/*
 * Drives SearchActivity under Robolectric. startApp seeds songs through TestPhone and starts the
 * main screen. openSearch clicks an entry button and builds the SearchActivity from the intent
 * that click recorded. The helpers type into the search field and read the titles held by the
 * SearchResultFragment's adapter. The main looper is idled after each step so that work posted by
 * the screens has run before anything is asserted. startApp must come before openSearch in every
 * test, because it sets main.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.InterstitialAd
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search from the app's start: the main screen's search button and a song list's search title open it; a keyword lists the matching songs. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Moves the paused main looper's clock forward by the given seconds, running every posted or
     * delayed task that falls due in that span.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Set by startApp. openSearch and the interstitial test read it, so touching it earlier
     * throws.
     */
    private lateinit var main: MainSettingActivity

    /** Splash → main screen with the given songs (title to artist). */
    private fun startApp(songs: List<kotlin.Pair<String, String>>) {
        // Each pair becomes a song before the main screen starts, so the start already finds them.
        TestPhone.prepare().apply { songs.forEach { addSong(it.first, it.second) } }
        main = TestPhone.startMain().get()
    }

    private fun openSearch(button: Int): SearchActivity {
        // Under Robolectric the click only records the start intent on main's shadow, so the next
        // line builds and sets up the activity from that intent.
        main.findViewById<View>(button).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return search
    }

    private fun SearchActivity.edit() = findViewById<EditText>(R.id.song_list_top_edit)
    /**
     * Idles after setText so the work the change posts has run before the results are read.
     */
    private fun SearchActivity.type(text: String) { edit().setText(text); idle() }
    /**
     * Reads the adapter's data rather than row views, so it sees every loaded result whether laid
     * out or not. Entries that are not SongInfo are dropped.
     */
    private fun SearchActivity.results() = (findFragment(SearchResultFragment::class.java) as SearchResultFragment).songListAdapter.data.filterIsInstance<musicplayer.mp3.audioplayer.coolplay.modle.SongInfo>().map { it.title }
    /**
     * Measures and lays out the list at 1080×1920 so the RecyclerView creates its rows. Without
     * this, getChildAt returns null.
     */
    private fun SearchActivity.list() = findViewById<RecyclerView>(R.id.songlist_recycle).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aKeywordListsItsSongsAndATappedResultPlays() {
        // "river" matches the title "River Song" and the artist "River Band" of City Nights. The
        // next asserts show that an artist match counts and that results keep the stored order.
        startApp(listOf("Morning Light" to "The Lanterns", "River Song" to "Blue Rooms", "City Nights" to "River Band"))
        val search = openSearch(R.id.main_title_right_ly)
        assertEquals(emptyList<String>(), search.results())

        search.type("river")
        assertEquals(listOf("River Song", "City Nights"), search.results())
        search.type("light")
        assertEquals(listOf("Morning Light"), search.results())

        // Morning Light is the only result at this point, so child 0 is its row.
        search.list().getChildAt(0).findViewById<View>(R.id.songlist_item_container).performClick()
        idle(2)
        val control = PlayControlManager.getPlayControl()!!
        // The expected path has the shape TestMediaStore.addSong writes: filesDir plus
        // "/Music/<title>.mp3".
        assertEquals(main.filesDir.path + "/Music/Morning Light.mp3", control.getPlaySong()!!.path)
        assertEquals(10, control.getPlayState())
    }

    @Test
    fun theSearchActionHidesTheKeyboardAndClearEmptiesTheResults() {
        startApp(listOf("Morning Light" to "The Lanterns", "River Song" to "Blue Rooms"))
        val search = openSearch(R.id.title_search)
        val imm = search.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val keyboard = shadowOf(imm)
        // The field is focused and the keyboard shown first, so the false visibility later proves
        // the search action hid it.
        search.edit().requestFocus()
        imm.showSoftInput(search.edit(), 0)
        assertTrue(keyboard.isSoftInputVisible)
        search.type("song")
        // Acts as if the keyboard's search key were pressed.
        search.edit().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(listOf("River Song"), search.results())
        assertFalse(keyboard.isSoftInputVisible)

        search.findViewById<View>(R.id.song_list_top_clear).performClick()
        idle()
        assertEquals("", search.edit().text.toString())
        assertEquals(emptyList<String>(), search.results())
    }

    /** A keyword's results come a page of 10 at a time, once each: a new keyword starts again at its first page. */
    @Test
    fun resultsArePagedByTenAndANewKeywordReplacesThemOnce() {
        // All twelve tracks have the artist "The Lanterns", so "lantern" matches 13 songs: 12 by
        // artist and "Lantern Walk" by title.
        startApp((1..12).map { "Track $it" to "The Lanterns" } + ("Lantern Walk" to "Solo"))
        val search = openSearch(R.id.main_title_right_ly)
        search.type("track")
        assertEquals((1..10).map { "Track $it" }, search.results())
        // Laying the list out and then idling brings the second page: 10 + 2 = 12 titles.
        search.list()
        idle()
        assertEquals((1..12).map { "Track $it" }, search.results())

        search.type("lantern")
        assertEquals((1..10).map { "Track $it" }, search.results().take(10))
        // Exactly 10 after the new keyword: the old 12 are replaced, not added to, and the first
        // page does not arrive twice.
        assertEquals(10, search.results().size)
        search.list()
        idle()
        assertEquals(13, search.results().size)
        // containsAll is used because the asserts fix only the first ten's order.
        assertTrue(search.results().containsAll((1..12).map { "Track $it" } + "Lantern Walk"))
    }

    @Test
    fun aRotationIsNoLeavingOnlyClosingSearchAsksForAnInterstitial() {
        startApp(listOf("Morning Light" to "The Lanterns"))
        var shown = 0
        // Swaps in an ad whose show() only counts calls, so the test can see when the interstitial
        // is asked for without a real ad.
        InterstitialAdManager.backupAd = AdWrapper(object : InterstitialAd(main, "backup") {
            override fun show(): Boolean { shown++; return true }
        })
        main.findViewById<View>(R.id.main_title_right_ly).performClick()
        // Keeps the controller instead of calling get(), so recreate and each lifecycle step can
        // be driven by hand.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        search.recreate(); idle()
        assertEquals(0, shown)
        search.get().findViewById<View>(R.id.header_back).performClick()
        // Destroys through the same controller after the back tap, and the count goes from 0 to 1
        // only here.
        search.pause().stop().destroy(); idle()
        assertEquals(1, shown)
        // Resets the shared manager so the counting ad does not stay set for later tests.
        InterstitialAdManager.backupAd = null
    }
}
