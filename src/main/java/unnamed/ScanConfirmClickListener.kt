/*
 * Applies the scan screen's two filter checkboxes. It restores deleted songs under the resulting
 * minimums, posts data and sheet refresh events, shows a finish toast and closes the activity.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintCheckBox
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity
import org.greenrobot.eventbus.EventBus

/**
 * 扫描确定按钮点击事件监听类
 */

internal class ScanConfirmClickListener(private val activity: ScanActivity)
    : View.OnClickListener {
    /**
     * A checked length box gives 51200 (50 * 1024) and a checked time box gives 60000 (60 * 1000);
     * an unchecked box gives 0.
     */
    override fun onClick(v: View) {
        // 获得长度过滤状态
        val minSize = if (activity.findViewById<TintCheckBox>(R.id.length_filter).isChecked) 50 * 1024
        else 0
        // 获得时长过滤状态
        val minDuration = if (activity.findViewById<TintCheckBox>(R.id.time_filter).isChecked) 60 * 1000
        else 0
        // 重置数据库
        LocalMusicStore.SongInfoDao.restoreDeletedSongs(minSize, minDuration)
        // 通知数据变化
        EventBus.getDefault().post(DataChangedEvent())
        EventBus.getDefault().post(RefreshSheetEvent())
        // 显示扫描完成
        AlbumArtUtil.showToast(R.string.scan_finish)
        // Finishing comes after the events and toast, so both are sent before the screen closes.
        activity.finish()
    }

}
