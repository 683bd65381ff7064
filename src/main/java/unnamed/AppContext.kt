package unnamed

import android.content.Context
import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * What the ad module needs from the app: its context and its ad settings.
 */
object AppContext {
    val context: Context
        get() = App.getContext()

    /**
     * How long one unit may take to answer before the next one is tried, in seconds; remote config
     * sets it ("ad_time_out").
     */
    var adTimeout = 10L
        private set

    fun setAdTimeout(seconds: Long) {
        adTimeout = seconds
    }

    /** Whether only AdMob may serve. This build serves both platforms. */
    fun isAdmobOnly(): Boolean = false
}
