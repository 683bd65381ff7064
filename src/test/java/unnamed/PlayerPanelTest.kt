/*
 * Checks the player panel's own controls, starting from the app's start. openPanel seeds three
 * one-minute songs, taps the first and opens the panel from the play bar, so every test starts
 * with Morning Light playing and the panel shown. The seek test sends raw touch events to the seek
 * bar and reads progress from the shared play control. The other tests check the favourite toggle,
 * the share chooser and the details screen it opens, and the queue popup reached from the panel.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.SongInfoActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player panel's own buttons, from the app's start: seek, favourite, share, details and the queue. */
@RunWith(RobolectricTestRunner::class)
class PlayerPanelTest {
    private val titles = listOf("Morning Light", "River Song", "City Nights")

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private val control get() = PlayControlManager.playControl!!

    /** Splash → main screen; the first song tapped, so it plays, and the player panel opened from the play bar. */
    private fun openPanel(): MainSettingActivity {
        // Songs of 60 000 ms let positions on the seek bar be read as milliseconds.
        TestPhone.prepare().apply { titles.forEach { addSong(it, "The Lanterns", durationMs = 60_000) } }
        val main = TestPhone.startMain().get()
        main.findViewById<RecyclerView>(R.id.songlist_recycle).getChildAt(0).findViewById<View>(R.id.songlist_item_container).performClick()
        idle()
        main.findViewById<View>(R.id.main_play_container).performClick()
        idle()
        return main
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Each event gets its own down time equal to its event time, at the view's mid-height.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.height / 2f, 0))
    }

    @Test
    fun draggingThePanelsBarSeeksTheSong() {
        val main = openPanel()
        val bar = main.findViewById<SeekBar>(R.id.play_fragment_seekBar)
        val time = main.findViewById<TextView>(R.id.play_fragment_current_duration)
        // A zero-width bar would make every touch land at position 0.
        assertTrue(bar.width > 0)
        // The drag goes down at 10 % and moves to 30 % and then 50 % of the width.
        touch(bar, MotionEvent.ACTION_DOWN, bar.width * 0.1f)
        touch(bar, MotionEvent.ACTION_MOVE, bar.width * 0.3f)
        touch(bar, MotionEvent.ACTION_MOVE, bar.width / 2f)
        // While dragging, the panel's time shows where the bar is.
        assertTrue(bar.progress in 25_000..35_000)
        assertEquals(PlayControlManager.formatDuration(bar.progress), time.text.toString())
        touch(bar, MotionEvent.ACTION_UP, bar.width / 2f)
        // Runs pending tasks without advancing the clock, so progress is read at the seek point.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("at ${control.progress}", control.progress in 25_000..35_000)
        assertTrue(control.mediaPlayer.isPlaying)
        idle(2)
        // Two more seconds of play move progress about 2000 ms past the seek point.
        assertTrue(control.progress in 27_000..37_000)
    }

    @Test
    fun theStarPutsTheSongInFavouritesAndTakesItOut() {
        val main = openPanel()
        val star = main.findViewById<View>(R.id.play_fragment_play_star)
        // The song starts outside the favourites.
        assertFalse(star.isSelected)
        star.performClick(); idle()
        assertTrue(star.isSelected)
        // The favourites query now holds just the current song.
        assertEquals(listOf("Morning Light"), LocalMusicStore.SongInfoDao.getFavoriteSongs().map { it.title })
        star.performClick(); idle()
        assertFalse(star.isSelected)
        // A second click removes it again, leaving the favourites empty.
        assertTrue(LocalMusicStore.SongInfoDao.getFavoriteSongs().isEmpty())
    }

    @Test
    fun shareOffersTheSongsFileAndDetailsShowTheSong() {
        val main = openPanel()
        main.findViewById<View>(R.id.play_share).performClick(); idle()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // An audio file goes out as its MediaStore row: the first song added has _ID 1.
        assertEquals(Uri.parse("content://media/external/audio/media/1"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        main.findViewById<View>(R.id.play_fragment_play_detail).performClick(); idle()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(SongInfoActivity::class.java.name, details.component!!.className)
        // The recorded intent is built into the details screen to check what it shows.
        val info = Robolectric.buildActivity(SongInfoActivity::class.java, details).setup().get()
        idle()
        assertEquals("Morning Light", info.findViewById<TextView>(R.id.song_name_txt).text.toString())
        assertEquals("The Lanterns", info.findViewById<TextView>(R.id.song_singer_txt).text.toString())
    }

    @Test
    fun thePanelsQueueButtonOpensTheQueue() {
        val main = openPanel()
        main.findViewById<View>(R.id.play_fragment_play_list).performClick(); idle()
        // The queue comes up as a popup, found as the application's latest one and laid out at
        // 1080×1920 to create its rows.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.item_playing_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(titles, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.playinglist_item_name).text.toString() })
        // The first row, the playing song, carries the music mark.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.playinglist_item_music).visibility)
    }
}
