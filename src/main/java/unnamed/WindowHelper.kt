package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Window set-up that a screen asks for before its content is made.
 */
object WindowHelper {
    /** Lets the screen's content run under a transparent status bar. */
    fun setTransparentStatusBar(activity: Activity, transparent: Boolean) {
        if (!transparent) return
        activity.window.apply {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = Color.TRANSPARENT
        }
    }
}
