/*
 * Click handler on the settings screen that starts ColorfulActivity through an explicit intent and
 * then sends the theme event of the tools analytics group.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity

class OpenColorfulClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.startActivity(Intent(activity, ColorfulActivity::class.java))
        // The theme analytics event is skipped when enabledOrNull returns null.
        Analytics.ToolsEvents.enabledOrNull()?.theme()
    }
}
