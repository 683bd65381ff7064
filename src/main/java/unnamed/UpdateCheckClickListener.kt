/*
 * Logs an update event if enabled, resets the MMKV no_hint value to 0, then calls
 * fetchAdConfig(true) on the activity.
 */
package unnamed

import android.view.View
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

class UpdateCheckClickListener(private val activity: MoreSettingActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    Analytics.SettingEvents.enabledOrNull()?.update()
    MMKV.defaultMMKV().encode("no_hint", 0)
    activity.fetchAdConfig(true)
  }
}
