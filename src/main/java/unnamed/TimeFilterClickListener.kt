/*
 * Passes a click on this view on to the ScanActivity's time_filter checkbox through performClick.
 * Tapping the row toggles the box and runs the box's own click handling.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintCheckBox
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity

/**
 * 时长筛选过滤设置点击事件监听类
 */

internal class TimeFilterClickListener(private val activity: ScanActivity)
    : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<TintCheckBox>(R.id.time_filter).performClick()
    }

}
