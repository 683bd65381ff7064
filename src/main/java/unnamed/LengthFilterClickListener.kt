/*
 * Passes a click on this view on to the ScanActivity's length_filter checkbox through
 * performClick. Tapping the row toggles the box and runs the box's own click handling.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintCheckBox
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity

/**
 * 文件大小筛选过滤设置点击事件监听类
 */

internal class LengthFilterClickListener(private val activity: ScanActivity)
    : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<TintCheckBox>(R.id.length_filter).performClick()
    }

}
