package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

class MainActivityClickListener(val activity: Main1Activity) : View.OnClickListener {
	override fun onClick(view: View?) {
		Main1Activity.showPlayPanelFromCallback(activity, true)
		// No event is recorded when analytics are off (debug builds).
		Analytics.PlayerEvents.enabledOrNull()?.playing()
	}
}
