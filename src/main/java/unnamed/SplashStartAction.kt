package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity

/** Sets the activity's step to 4 and retries starting the main screen. */
class SplashStartAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // Step 4 is recorded first, so startMainIfReady runs with it set.
        activity.setStep(4)
        activity.startMainIfReady()
    }
}
