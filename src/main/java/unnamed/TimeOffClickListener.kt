/*
 * Opens ChooseTimeActivity on a click, then logs the timing event.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ChooseTimeActivity

/** The drawer's sleep-timer row: opens the timer screen. */
class TimeOffClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ChooseTimeActivity::class.java))
        // The event is logged after the screen is started; nothing is sent when enabledOrNull
        // returns null.
        Analytics.ToolsEvents.enabledOrNull()?.timing()
    }
}
