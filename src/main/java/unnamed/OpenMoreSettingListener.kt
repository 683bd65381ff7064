/*
 * Click handler on the main settings screen. When tools analytics is enabled it records a settings
 * event, then starts MoreSettingActivity from the given MainSettingActivity.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

class OpenMoreSettingListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        Analytics.ToolsEvents.enabledOrNull()?.setting()

        val intent = Intent(activity, MoreSettingActivity::class.java)
        activity.startActivity(intent)
    }
}
