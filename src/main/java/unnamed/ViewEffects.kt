package unnamed

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView

/**
 * Plays a 300 ms fade-in on the view, from transparent to whole. Its visibility and alpha stay as
 * they are, so the caller shows it.
 */
fun View.fadeIn() {
    startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300L })
}

/** Enables the text, at full strength, or disables it and dims it to half. */
fun TextView.setEnableEffect(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1f else 0.5f
}
