package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad stand-ins never fill: every screen that asks for an ad goes on as if it had none. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun screensGoOnWhenNoAdFills() {
        TestPhone.prepare().apply { listOf("Dawn", "Dusk", "Noon").forEach { addSong("Song of $it", "The Lanterns", it) } }
        // The splash's interstitial heard no fill, and its callback let the splash move on.
        val main = TestPhone.startMain().get()

        // The song list and the album grid asked for their ads, none came, and no list holds an ad row.
        assertTrue(App.getAdCount("ad_flow_banner") > 0 && App.getAdCount("ad_flow") > 0)
        val rows = lists(main.window.decorView).map { (it.adapter as BaseQuickAdapter<*, *>).data }
        assertTrue(rows.size >= 3 && rows.all { it.none { row -> row is AdItem } })
        val songs = main.findViewById<RecyclerView>(R.id.songlist_recycle)
        assertEquals(3, songs.childCount)

        // The player panel shows with its ad place empty.
        songs.getChildAt(0).findViewById<View>(R.id.songlist_item_container).performClick(); idle()
        main.findViewById<View>(R.id.main_play_container).performClick(); idle()
        assertEquals(0, main.findViewById<FrameLayout>(R.id.native_ad_container_google).childCount)
        main.onBackPressed(); idle()

        // Search asks for an interstitial as it closes: back closes it all the same.
        main.findViewById<View>(R.id.title_search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        search.get().findViewById<View>(R.id.header_back).performClick()
        assertTrue(search.get().isFinishing)
        search.pause().stop().destroy(); idle(6)
        assertTrue(search.get().isDestroyed)
    }
}
