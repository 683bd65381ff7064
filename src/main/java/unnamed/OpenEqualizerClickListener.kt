package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity

class OpenEqualizerClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.startActivity(Intent(activity, EqualizerActivity::class.java))
        // The analytics event fires after navigation starts and is skipped when enabledOrNull
        // returns null.
        Analytics.ToolsEvents.enabledOrNull()?.equalizer()
    }
}
