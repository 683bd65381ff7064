package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

class PlayBarClickListener(val activity: Main1Activity) : View.OnClickListener {
	override fun onClick(view: View?) {
		activity.showPlayPanel(true)
		// No event is recorded when analytics are off (debug builds).
		Analytics.PlayerEvents.enabledOrNull()?.playing()
	}
}
