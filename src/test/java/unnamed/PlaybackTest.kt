/*
 * Drives playback from the app's start on three one-minute songs. startApp seeds the songs and
 * keeps the activity controller so a later test can pause the screen. tapSong clicks a list row
 * and idles, and control reads the shared play control that every assert inspects. The tests check
 * what a tap queues and plays, the play bar and panel controls and the mode cycle with its icons,
 * and how completion behaves in each mode. The last test checks that a newly built PlayService
 * restores the session saved when the screen paused.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.service.PlayService
import musicplayer.mp3.audioplayer.coolplay.view.CircleProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Playback from the app's start: a tapped song plays, the play bar controls it, completion moves on and is remembered. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val titles = listOf("Morning Light", "River Song", "City Nights")

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Kept so the third test can pause the activity, which triggers the session save.
     */
    private lateinit var screen: ActivityController<MainSettingActivity>

    private fun startApp(): MainSettingActivity {
        // Each song lasts 60 seconds, leaving room for the progress and completion checks.
        TestPhone.prepare().apply { titles.forEach { addSong(it, "The Lanterns", durationMs = 60_000) } }
        screen = TestPhone.startMain()
        val main = screen.get()
        return main
    }

    /**
     * Clicks the container of the row at the given position and lets the resulting tasks run.
     */
    private fun MainSettingActivity.tapSong(index: Int) {
        findViewById<RecyclerView>(R.id.songlist_recycle).getChildAt(index).findViewById<View>(R.id.songlist_item_container).performClick()
        idle()
    }

    /** The play bar's title switcher holds the shown title in one of its two views (Robolectric's ViewAnimator shadow keeps its own index). */
    private fun MainSettingActivity.barTitles() = findViewById<TextSwitcher>(R.id.main_play_name).let { sw -> (0 until sw.childCount).map { (sw.getChildAt(it) as TextView).text.toString() } }
    /**
     * Throws at once if playback has not yet created a play control.
     */
    private val control get() = PlayControlManager.playControl!!

    @Test
    fun tappingASongQueuesTheListFromItAndPlaysIt() {
        val main = startApp()
        main.tapSong(1)
        // The queue holds all three songs in list order, while the play index points at the tapped
        // song, 1 for River Song.
        assertEquals(titles.map { main.filesDir.path + "/Music/$it.mp3" },
            LocalMusicStore.PlaySongDao.getAllPlaySongs().map { it.path })
        assertEquals(1, control.playIndex)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(control.mediaPlayer).state)
        assertTrue(main.barTitles().contains("River Song"))
        assertTrue(main.findViewById<View>(R.id.main_play_play).isSelected)
        val before = control.progress
        // Three seconds of looper time must move progress at least 2000 ms, leaving one second of
        // slack for how often progress is updated.
        idle(3)
        assertTrue(control.progress >= before + 2000)
        // The circular progress on the bar has moved too, not just the player.
        assertTrue(main.findViewById<CircleProgress>(R.id.circle_progress).value > 0f)
    }

    @Test
    fun thePlayBarPausesPlaysSkipsAndThePanelGoesBackAndCyclesTheMode() {
        val main = startApp()
        main.tapSong(0)
        val play = main.findViewById<View>(R.id.main_play_play)
        // The first click pauses; the second, below, resumes.
        play.performClick(); idle()
        assertFalse(play.isSelected)
        assertFalse(control.mediaPlayer.isPlaying)
        play.performClick(); idle()
        assertTrue(play.isSelected)
        assertTrue(control.mediaPlayer.isPlaying)

        main.findViewById<View>(R.id.main_play_next).performClick(); idle()
        assertTrue(main.barTitles().contains("River Song"))

        // Opening the panel from the bar gives access to its own previous, play and mode buttons.
        main.findViewById<View>(R.id.main_play_container).performClick(); idle()
        main.findViewById<View>(R.id.play_fragment_play_pre).performClick(); idle()
        assertTrue(main.barTitles().contains("Morning Light"))
        assertEquals("Morning Light", main.findViewById<TextView>(R.id.play_fragment_name).text.toString())
        val panelPlay = main.findViewById<View>(R.id.play_fragment_play_play)
        panelPlay.performClick(); idle()
        assertFalse(panelPlay.isSelected || control.mediaPlayer.isPlaying)
        panelPlay.performClick(); idle()
        assertTrue(panelPlay.isSelected && control.mediaPlayer.isPlaying)
        val mode = main.findViewById<View>(R.id.play_fragment_play_mode)
        // From the starting mode, three clicks step through 22 and 23 and back to 21, each with
        // its matching icon.
        for (expected in listOf(22, 23, 21)) {
            mode.performClick(); idle()
            assertEquals(expected, control.playMode)
            assertEquals(PlayControlManager.getPlayModeIcon(expected), shadowOf((mode as android.widget.ImageView).drawable).createdFromResId)
        }
    }

    @Test
    fun aCompletedSongGivesWayByTheModeAndTheSessionComesBackAtTheNextStart() {
        val main = startApp()
        main.tapSong(0)
        // In the starting mode, completion moves on to the next song.
        complete(); idle()
        assertTrue(main.barTitles().contains("River Song"))
        PlayControlManager.switchPlayMode() // 22: the song repeats
        complete(); idle()
        // In repeat mode the index stays at 1 after completion.
        assertEquals(1, control.playIndex)
        assertTrue(main.barTitles().contains("River Song") && control.mediaPlayer.isPlaying)
        PlayControlManager.switchPlayMode() // 23: shuffle draws another song
        complete(); idle()
        // In shuffle mode the player picks a different index and keeps playing.
        assertTrue(control.playIndex != 1 && control.mediaPlayer.isPlaying)
        PlayControlManager.switchPlayMode() // back to 21
        // Two switches from 23 end on 22, the mode the restored service must report.
        PlayControlManager.switchPlayMode() // 22 again, kept with the song

        screen.pause() // the app saves its session when it leaves the screen
        // A new service built in the same test reads back what the paused screen saved.
        val next = Robolectric.buildService(PlayService::class.java, Intent(main, PlayService::class.java)).create().get()
        // onBind returns the play control, so the restored state can be compared with the live
        // one.
        val restored = next.onBind(null) as PlayControl
        assertEquals(control.playSong.path, restored.playSong.path)
        assertEquals(control.playIndex, restored.playIndex)
        assertEquals(22, restored.playMode)
    }

    /** The player reaches the end of the song as a real one would. */
    private fun complete() {
        val player = control.mediaPlayer
        // The position is set to the duration first, so the player is at the end when the
        // completion listener fires.
        shadowOf(player).setCurrentPosition(player.duration)
        shadowOf(player).invokeCompletionListener()
    }
}
