package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintSwitchCompat
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

/**
 * The touch-feedback row: turns the setting over in ControlHelper, which keeps it, and shows the
 * kept value on the switch (off when there is no helper).
 */
class TouchLayoutListener(private val activity: MoreSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val helper = PlayControlManager.getControlHelper()
        helper?.setTouchChecked(!helper.isTouchChecked())
        activity.findViewById<TintSwitchCompat>(R.id.setting_fragment_touch_check).isChecked =
            helper?.isTouchChecked() ?: false
        Analytics.SettingEvents.enabledOrNull()?.shake()
    }
}
