/*
 * Click listener that closes the settings screen by finishing the given MoreSettingActivity.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

class CloseSettingsListener(private val activity: MoreSettingActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.finish()
  }
}
