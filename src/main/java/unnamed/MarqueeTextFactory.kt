/*
 * Supplies the TextViews that the main activity's ViewSwitcher alternates between. Each makeView
 * call inflates layout_marquee_text and sets it up as a single white line that scrolls sideways
 * when the text is too long.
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
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

/**
 * 标题滚动生成类
 */

internal class MarqueeTextFactory
/**
 * 构造方法
 *
 * @param activity 上下文对象
 */
constructor(private val activity: Main1Activity) : ViewSwitcher.ViewFactory {
    override fun makeView(): TextView {
        val inflater = activity.layoutInflater
        // With a null parent the XML root's layout params are dropped, so they are set just below.
        val textView = inflater.inflate(R.layout.layout_marquee_text, null) as TextView
        textView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.setTextColor(App.getInstance().resolveColor(R.color.white))
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        textView.marqueeRepeatLimit = -1
        // Marquee only runs while the view is selected or focused; selecting it starts scrolling
        // without focus.
        textView.isSelected = true
        textView.setLines(1)
        textView.gravity = Gravity.LEFT
        return textView
    }

}
