/*
 * Forwards a click to the lock setting row, so tapping elsewhere runs that row's own click
 * handling.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

class LockSettingClickListener(val activity: MoreSettingActivity) : View.OnClickListener {
	override fun onClick(view: View?) {
		activity.findViewById<ConstraintLayout>(R.id.setting_fragment_lock_ly).performClick()
	}

}
