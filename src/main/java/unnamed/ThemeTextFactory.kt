/*
 * Builds the TextViews for the main activity's now-playing switcher after a theme change,
 * inflating through the listener's activity. Each view gets the same setup as
 * MarqueeTextFactory's: wrap-content size, white text and one line that scrolls sideways without
 * end while selected.
 */
package unnamed

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

internal class ThemeTextFactory(private val themeListener:ThemeChangeListener<*>) : ViewSwitcher.ViewFactory {
    override fun makeView(): TextView {
        val textView = themeListener.activity.layoutInflater.inflate(R.layout.layout_marquee_text, null) as TextView
        textView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setTextColor(App.getInstance().resolveColor(R.color.white))
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        textView.isSelected = true
        textView.setLines(1)
        textView.gravity = Gravity.LEFT
        return textView
    }
}
