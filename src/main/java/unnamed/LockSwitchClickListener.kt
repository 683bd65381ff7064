/*
 * Handles taps on the lock-screen switch, either toggling the lock through the shared control
 * helper or showing a prompt.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintSwitchCompat
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

class LockSwitchClickListener(val activity: MoreSettingActivity) : View.OnClickListener {
	override fun onClick(view: View?) {
		val helper: ControlHelper? = PlayControlManager.instance.getControlHelper()
		// Toggles when the helper is in mode 1 or already enabled. Otherwise it shows the lock-screen
		// prompt instead.
		if (helper?.getMode() == 1 || PlayControlManager.instance.getControlHelper()?.isLockEnabled() == true) {
			PlayControlManager.instance.getControlHelper()?.toggle()
			// Re-reads the helper after toggling so the switch shows its real state; with no
			// helper the switch is left checked.
			activity.findViewById<TintSwitchCompat>(R.id.setting_fragment_lock_check).isChecked = PlayControlManager.instance.getControlHelper()?.isLockEnabled() ?: true
			Analytics.SettingEvents.enabledOrNull()?.update()
			return
		}
		// Also reached when there is no helper.
		PlayControlManager.instance.showLockScreenPrompt()
	}

}
