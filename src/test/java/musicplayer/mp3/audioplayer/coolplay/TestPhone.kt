package musicplayer.mp3.audioplayer.coolplay

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.service.PlayService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.TestMediaStore
import java.time.Duration

/**
 * What a phone gives the app that Robolectric does not by itself: songs on the device, the storage
 * permissions the user grants, and the play service that binding to it creates.
 */
object TestPhone {
    fun prepare(): TestMediaStore {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO)
        val intent = Intent(app, PlayService::class.java)
        val service = Robolectric.buildService(PlayService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayService::class.java), service.onBind(intent))
        // Each test has its own data folder, while FileProvider keeps the folders of the first for the run.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        return TestMediaStore.install()
    }

    /** The way in from the launcher: the splash screen, left to move on by itself, then the main screen it starts. */
    fun startMain(): ActivityController<MainSettingActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(10)
        return Robolectric.buildActivity(MainSettingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().also { idle(2) }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
