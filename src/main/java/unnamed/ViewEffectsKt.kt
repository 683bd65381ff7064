package unnamed

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView

/**
 * Plays a 300 ms fade-out on the view. Its visibility and alpha stay as they are, so the view is
 * whole again once the fade has run, unless the caller hides it.
 */
fun View.fadeOut() {
    startAnimation(AlphaAnimation(1f, 0f).apply { duration = 300L })
}

/** Enables the text, at full strength, or disables it and dims it to half. */
fun TextView.setEnableEffect(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1f else 0.5f
}
