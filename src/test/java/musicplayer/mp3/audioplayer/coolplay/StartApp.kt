package musicplayer.mp3.audioplayer.coolplay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric as a phone does (not a test; README: `mvn -Pstart test`): the
 * manifest's Application, then the launcher activity, the main looper run until a screen moves on
 * by itself, each started activity followed in turn. Each screen reached is written as a PNG under
 * target/screens/ and named on the console.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The phone: a few songs on it, the storage permissions granted, the play service there to bind.
        TestPhone.prepare().apply {
            addSong("Morning Light", "The Lanterns", "Dawn")
            addSong("River Song", "The Lanterns", "Dawn")
            addSong("City Nights", "Neon Avenue", "After Hours")
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < 10) {
            val name = intent.component?.className ?: run {
                println("START: then asks the system for ${intent?.action}")
                return
            }
            val screen = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("START: $name is not in the build yet; the app stops before it.")
                return
            }
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            var next: Intent? = null
            for (second in 1..30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            val view = activity.window.decorView
            val png = File(screens, "${++count}-${screen.simpleName}.png")
            Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).apply {
                view.draw(Canvas(this))
                png.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("START: reached ${screen.simpleName} (${png.path})")
            intent = next
        }
    }
}
