package unnamed

/** Marks the config as loaded and retries starting the main screen. */
class SplashDelayedStart(private val owner: SplashAnimatorListener) : Runnable {
    override fun run() {
        // The loaded flag is set first, so startMainIfReady sees the config as loaded.
        owner.activity.setConfigLoaded(true)
        owner.activity.startMainIfReady()
    }
}
