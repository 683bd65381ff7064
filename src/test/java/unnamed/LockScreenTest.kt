/*
 * Exercises the lock-screen player end to end under Robolectric, on a fake phone seeded with three
 * songs by one artist. startPlaying starts the main screen, answers the lock-screen prompt and
 * taps the first song. screenOn then sends the screen-on broadcast and returns whatever activity
 * that broadcast started. openLock chains the two and builds the started LockActivity, so
 * startPlaying must come before screenOn. The tests check the shown clock, date, title and cover,
 * and that the buttons change both the shared play control and the view. They also check that back
 * is ignored while an edge swipe finishes the screen, and that nothing opens when the setting is
 * off or playback is paused.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.main.LockActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The lock-screen player: opened by the screen coming on while a song plays, its buttons, and the ways out. */
@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    private val titles = listOf("Morning Light", "River Song", "City Nights")

    /**
     * Advances the main looper's clock by the given seconds and runs every task posted within that
     * span; the default is one second.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Reads the shared play control and throws at once if no song has been started yet.
     */
    private val control get() = PlayControlManager.playControl!!

    /** Splash → main screen; the lock-screen prompt answered with [lockOn]; the first song tapped, so it plays. */
    private fun startPlaying(lockOn: Boolean = true): MainSettingActivity {
        // The phone is seeded before startMain so that the song list is filled from these rows on
        // first load.
        TestPhone.prepare().apply {
            // The album's cover file is named but gone from the device.
            insert(Uri.parse("content://media/external/audio/albums/1"), ContentValues().apply { put(MediaStore.Audio.Albums.ALBUM_ART, "/sdcard/covers/gone.jpg") })
            titles.forEach { addSong(it, "The Lanterns") }
        }
        val main = TestPhone.startMain().get()
        // The latest dialog after start is taken as the lock-screen prompt. lockOn = true taps its
        // negative button and false taps its positive one.
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        prompt.getActionButton(if (lockOn) WhichButton.NEGATIVE else WhichButton.POSITIVE).performClick()
        idle()
        // Row 0 is the first seeded song, Morning Light. Clicking its container starts playback,
        // and the idle lets the player's updates reach the views.
        main.findViewById<RecyclerView>(R.id.songlist_recycle).getChildAt(0).findViewById<View>(R.id.songlist_item_container).performClick()
        idle()
        return main
    }

    private fun screenOn(main: MainSettingActivity): Intent? {
        // The broadcast goes out app-wide so the running player can react. The return value is the
        // next activity the main screen started, or null if it started none.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun openLock(): LockActivity {
        val intent = screenOn(startPlaying())!!
        assertEquals(LockActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the start, so the recorded intent is handed to a freshly built
        // LockActivity; setup drives it through create, start and resume.
        return Robolectric.buildActivity(LockActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Reads a TextView's text by id as a plain String.
     */
    private fun LockActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theScreenComingOnShowsTheClockDateAndPlayingSong() {
        val lock = openLock()
        // The clock ticks on RxJava's own timer thread, once a second of real time.
        for (i in 0 until 50) { if (lock.text(R.id.lock_time).isNotEmpty()) break; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // Both sides use the same default locale and time zone, so only the pattern decides the
        // match, for example "HH:mm" against the clock view.
        assertEquals(SimpleDateFormat("HH:mm").format(Date()), lock.text(R.id.lock_time))
        assertEquals(SimpleDateFormat("yyyy.MM.dd").format(Date()), lock.text(R.id.lock_date))
        assertEquals("Morning Light", lock.text(R.id.lock_song_name))
        assertEquals("The Lanterns", lock.text(R.id.lock_singer_name))
        val cover = lock.findViewById<ImageView>(R.id.lock_song_img).drawable
        // createdFromResId shows that the default art resource was used, because the named cover
        // file does not exist.
        assertEquals(R.drawable.ic_empty_music_2, shadowOf(cover).createdFromResId)
        // The missing cover file shows as the default art in the minor tint.
        val drawn = Bitmap.createBitmap(cover.intrinsicWidth, cover.intrinsicHeight, Bitmap.Config.ARGB_8888)
        cover.setBounds(0, 0, drawn.width, drawn.height)
        cover.draw(Canvas(drawn))
        // Drawing the drawable and sampling its centre pixel checks the tint colour itself, not
        // just which resource was picked.
        assertEquals(ContextCompat.getColor(lock, R.color.minor), drawn.getPixel(drawn.width / 2, drawn.height / 2))
        // A selected play button is the playing state here, as the pause checks in the next test
        // confirm.
        assertTrue(lock.findViewById<View>(R.id.lock_control_play).isSelected)
    }

    @Test
    fun itsButtonsDriveThePlayerAndTheViewFollowsTheSong() {
        val lock = openLock()
        // tap idles after each click so that the player's callbacks reach the lock views before
        // the asserts run.
        fun tap(id: Int) { lock.findViewById<View>(id).performClick(); idle() }

        tap(R.id.lock_control_next)
        // Index 1 is River Song, second in the seeded order.
        assertEquals(1, control.playIndex)
        assertEquals("River Song", lock.text(R.id.lock_song_name))
        tap(R.id.lock_control_pre)
        assertEquals(0, control.playIndex)
        assertEquals("Morning Light", lock.text(R.id.lock_song_name))

        val play = lock.findViewById<View>(R.id.lock_control_play)
        tap(R.id.lock_control_play)
        // One tap on play pauses: the button deselects and the media player stops together.
        assertFalse(play.isSelected || control.mediaPlayer.isPlaying)
        tap(R.id.lock_control_next)
        assertEquals("River Song", lock.text(R.id.lock_song_name))
        assertFalse(play.isSelected || control.mediaPlayer.isPlaying) // a paused player loads the next song but stays paused
        tap(R.id.lock_control_play)
        assertTrue(play.isSelected && control.mediaPlayer.isPlaying)

        val mode = lock.findViewById<ImageView>(R.id.lock_control_mode)
        tap(R.id.lock_control_mode)
        // One tap moves the mode from its start value to 22, the same first step the playback
        // test's mode cycle shows.
        assertEquals(22, control.playMode)
        assertEquals(PlayControlManager.getPlayModeIcon(22), shadowOf(mode.drawable).createdFromResId)

        val like = lock.findViewById<View>(R.id.lock_control_like)
        tap(R.id.lock_control_like)
        assertTrue(like.isSelected)
        // Only River Song is favourited because the like tap comes while it is the current song.
        assertEquals(listOf("River Song"), LocalMusicStore.SongInfoDao.getFavoriteSongs().map { it.title })
    }

    @Test
    fun backKeepsItButASwipeFromTheEdgeClosesIt() {
        val lock = openLock()
        // Back is swallowed, so the activity keeps running.
        lock.onBackPressed(); idle()
        assertFalse(lock.isFinishing)

        val decor = lock.window.decorView
        // The swipe positions below are fractions of the width, so a decor view that was never
        // laid out would give a zero-length swipe.
        assertTrue(decor.width > 0)
        val start = SystemClock.uptimeMillis()
        // Every event shares one down time, as a single gesture must, and all of them stay at
        // mid-height.
        fun send(action: Int, x: Float) = decor.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, decor.height / 2f, 0))
        // The gesture starts 5 px from the left edge and ends at 70 % of the width.
        send(MotionEvent.ACTION_DOWN, 5f)
        listOf(0.1f, 0.3f, 0.5f, 0.7f).forEach { send(MotionEvent.ACTION_MOVE, decor.width * it) }
        send(MotionEvent.ACTION_UP, decor.width * 0.7f)
        idle()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun theScreenComingOnOpensNothingWhenTheSettingIsOffOrNothingPlays() {
        val main = startPlaying(lockOn = false)
        // With the setting off, a playing song alone opens nothing.
        assertNull(screenOn(main))
        PlayControlManager.getControlHelper()!!.toggle() // on, from the more-settings switch
        // Pausing leaves the setting on, so the second null shows that nothing playing also opens
        // nothing.
        control.pause(); idle()
        assertNull(screenOn(main))
    }
}
