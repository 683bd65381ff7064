/*
 * Robolectric test of the launch path. It seeds two songs through TestPhone and runs
 * SplashActivity. It then advances the main looper so the splash starts MainSettingActivity
 * without any tap. Finally it builds that screen from the captured intent and reads the song
 * titles its list shows.
 */
package musicplayer.mp3.audioplayer.coolplay

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** From the launcher's splash screen to the main screen, which lists the device's songs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theSplashMovesOnByItselfToTheMainScreenWithTheDevicesSongs() {
        TestPhone.prepare().apply {
            addSong("Morning Light", "The Lanterns")
            addSong("City Nights", "Neon Avenue")
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash gets ten seconds of simulated main-looper time and must start the next screen
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainSettingActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainSettingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = main.findViewById<RecyclerView>(R.id.songlist_recycle)
        // Only rows laid out as list children are read, and children without a song_name view are
        // dropped by mapNotNull; the titles must keep the order in which the songs were added.
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.song_name)?.text?.toString() }
        assertEquals(listOf("Morning Light", "City Nights"), titles)
    }
}
