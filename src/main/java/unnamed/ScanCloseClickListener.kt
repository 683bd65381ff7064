/*
 * Finishes the ScanActivity on click, applying no filters and restoring no songs.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity

/**
 * 扫描关闭按钮点击事件监听类
 */

class ScanCloseClickListener(private val activity: ScanActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
