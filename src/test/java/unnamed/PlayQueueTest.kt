/*
 * Tests the play-queue popup, the headset and media-button broadcasts, and the player panel,
 * starting from the app's own splash. startPlaying seeds three songs, taps the first and waits
 * until the shared play control reports playing. openQueue clicks the play bar's list button, then
 * measures and lays out the newest popup's list so its rows exist. The queue checks compare three
 * views of one order: the popup rows, the popup adapter's data and the stored play queue. The last
 * test checks that back and the panel's arrow both close the panel and bring the play bar back
 * with a fade.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.Transformation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.pop.adapter.PlayingListPopAdapter
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.service.HeadphoneWireControlReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The play queue popup, the headset and media buttons, and opening and closing the player panel, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PlayQueueTest {
    private val songs = listOf("Morning Light", "River Song", "City Nights")

    /**
     * Advances the main looper by the given seconds, running every task due in that span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Splash → main screen with three songs; the first row tapped, so it plays. */
    private fun startPlaying(): MainSettingActivity {
        TestPhone.prepare().apply { songs.forEach { addSong(it, "The Lanterns") } }
        val main = TestPhone.startMain().get()
        val list = main.findViewById<RecyclerView>(R.id.songlist_recycle)
        list.getChildAt(0).findViewById<View>(R.id.songlist_item_container).performClick()
        idle(2)
        // Two seconds of looper time let playback begin. 10 is the state the later asserts read
        // while a song plays.
        assertEquals(10, control().playState)
        return main
    }

    private fun control() = PlayControlManager.getPlayControl()!!

    /**
     * The queue as stored in the database, in its saved order.
     */
    private fun queuePaths() = LocalMusicStore.PlaySongDao.getAllPlaySongs().map { it.path }

    /**
     * Turns a path into its title by keeping the last segment and removing ".mp3"; this works
     * because each path ends in the title plus that extension.
     */
    private fun titleOf(path: String) = path.substringAfterLast('/').removeSuffix(".mp3")

    /** Opens the queue popup from the play bar and returns its list, laid out. */
    private fun openQueue(main: MainSettingActivity): RecyclerView {
        main.findViewById<View>(R.id.main_play_list).performClick()
        idle(1)
        // The application shadow keeps the most recent popup, so each call gets the popup that was
        // just opened.
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val list = content.findViewById<RecyclerView>(R.id.item_playing_list)
        // The popup's list is never laid out in the test, so it is measured and laid out at
        // 1080×1920 here to create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun rowTitles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.playinglist_item_name).text.toString() }

    private fun rowMarked(list: RecyclerView, row: Int) =
        list.getChildAt(row).findViewById<View>(R.id.playinglist_item_music).visibility == View.VISIBLE

    @Test
    fun theQueuePopupListsMarksPlaysRemovesAndReorders() {
        val main = startPlaying()
        var list = openQueue(main)
        assertEquals(songs, rowTitles(list))
        // Only the first row, the song that was tapped, is marked.
        assertEquals(listOf(true, false, false), songs.indices.map { rowMarked(list, it) })

        // A tap on the third row plays it.
        list.getChildAt(2).findViewById<View>(R.id.playinglist_item_container).performClick()
        idle(2)
        // The playing path now ends in City Nights.mp3.
        assertEquals("City Nights", titleOf(control().playSong.path))
        assertEquals(10, control().playState)

        // Its remove button takes the second song off the queue; the third still plays.
        list = openQueue(main)
        assertTrue(rowMarked(list, 2))
        // Row 1 is River Song.
        list.getChildAt(1).findViewById<View>(R.id.playinglist_item_delete).performClick()
        idle(1)
        // The open list updates in place without being reopened.
        assertEquals(listOf("Morning Light", "City Nights"), rowTitles(list))
        assertEquals(listOf("Morning Light", "City Nights"), queuePaths().map(::titleOf))
        assertEquals("City Nights", titleOf(control().playSong.path))

        // A drag of the first row onto the second swaps them in the popup and in the service.
        ItemDragAndSwipeCallback(list.adapter as com.chad.library.adapter.base.BaseItemDraggableAdapter<*, *>)
            .onMoved(list, list.findViewHolderForAdapterPosition(0)!!, 0, list.findViewHolderForAdapterPosition(1)!!, 1, 0, 0)
        // The swap has to reach the popup rows, the adapter data and the stored queue, which the
        // next three asserts check.
        idle(1)
        assertEquals(listOf("City Nights", "Morning Light"), rowTitles(list))
        assertEquals(listOf("City Nights", "Morning Light"), (list.adapter as PlayingListPopAdapter).data.map { it.title })
        assertEquals(listOf("City Nights", "Morning Light"), queuePaths().map(::titleOf))
        // The play index follows the playing song to its new position 0.
        assertEquals(0, control().playIndex)
        // Reopening rebuilds the popup from the player's state, which shows that the new order was
        // kept there too.
        list = openQueue(main)
        assertEquals(listOf("City Nights", "Morning Light"), rowTitles(list))
        assertTrue(rowMarked(list, 0))
    }

    @Test
    fun unpluggingTheHeadsetPausesAndTheMediaButtonPlaysPausesAndSkips() {
        startPlaying()
        val app = RuntimeEnvironment.getApplication()
        // A headset-plug broadcast with state 0 is the unplug case.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        idle(1)
        // 13 is the state a paused player reports, the counterpart of 10.
        assertEquals(13, control().playState)

        fun press(keyCode: Int) {
            // As the system delivers it: to the receiver the manifest declares.
            app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, HeadphoneWireControlReceiver::class.java)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
            idle(1)
        }
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        // The same key toggles, so the next press pauses again.
        assertEquals(10, control().playState)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertEquals(13, control().playState)
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals("River Song", titleOf(control().playSong.path))
        // Next moves the play index from 0 to 1.
        assertEquals(1, control().playIndex)
    }

    @Test
    fun thePlayerPanelOpensFromThePlayBarAndClosesByBackAndByItsArrow() {
        val main = startPlaying()
        val bar = main.findViewById<View>(R.id.main_play_container)
        // The panel counts as shown only when its fragment is visible and the bar is gone.
        fun panelShown() = main.playViewFragment!!.isVisible && bar.visibility == View.GONE

        bar.performClick()
        idle(1)
        assertTrue(panelShown())
        assertEquals("Morning Light", main.findViewById<TextView>(R.id.play_fragment_name).text.toString())

        main.onBackPressed()
        // The bar's animation is read right after back, before idling plays it out.
        val comeback = bar.animation
        idle(1)
        assertFalse(panelShown())
        assertEquals(View.VISIBLE, bar.visibility)
        assertFalse(main.isFinishing)
        // The bar came back with a fade from transparent to whole.
        val fade = Transformation()
        // Sampling at time 0 gives the fade's first frame, and a very large time its last, so
        // alpha runs from 0 to 1.
        comeback.getTransformation(0L, fade)
        assertEquals(0f, fade.alpha)
        comeback.getTransformation(Long.MAX_VALUE / 2, fade)
        assertEquals(1f, fade.alpha)

        bar.performClick()
        idle(1)
        assertTrue(panelShown())
        // The panel's arrow closes it the same way back does.
        main.findViewById<View>(R.id.play_fragment_back).performClick()
        idle(1)
        assertFalse(panelShown())
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
