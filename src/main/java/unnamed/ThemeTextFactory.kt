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
    /**
     * Same setup as MarqueeTextFactory. The layout is inflated without a parent, so its params are
     * set here.
     */
    override fun makeView(): TextView {
        val inflater = themeListener.activity.layoutInflater
        val t = inflater.inflate(R.layout.layout_marquee_text, null) as TextView
        t.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        t.setTextColor(App.getInstance().resolveColor(R.color.white))
        t.setSingleLine()
        t.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats forever, and the view is selected so the marquee actually runs.
        t.marqueeRepeatLimit = -1
        t.isSelected = true
        t.setLines(1)
        t.gravity = Gravity.LEFT
        return t
    }
}
