package unnamed

import android.util.Log
import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity

/**
 * The song load failed: it is logged, and the splash goes on as after a load, so the app still
 * reaches the main screen.
 */
class SplashLoadErrorConsumer(private val activity: SplashActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("SplashActivity", "load failed", error)
        activity.setConfigLoaded(true)
        activity.setAdShown(true)
        activity.startMainIfReady()
    }
}
