package unnamed

import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity

/**
 * The song load is done: the config counts as loaded and the ad as shown, and the start of the
 * main screen is tried again (it still waits for the interstitial's step 4).
 */
class SplashLoadSuccessConsumer(private val activity: SplashActivity) : Consumer<Boolean> {
    override fun accept(loaded: Boolean) {
        activity.setConfigLoaded(true)
        activity.setAdShown(true)
        activity.startMainIfReady()
    }
}
