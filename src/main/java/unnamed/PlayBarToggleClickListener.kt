/*
 * Play/pause toggle for the play bar button that also mirrors the resulting state in the button's
 * selected flag.
 */
package unnamed

import android.view.View
import android.widget.ImageView

object PlayBarToggleClickListener : View.OnClickListener {
	override fun onClick(view: View?) {
		val playState: Int? = PlayControlManager.instance.getPlayControl()?.getPlayState()
		// states 12 and 10 are toggled off and shown as selected
		if (playState == 12 || playState == 10) {
			PlayControlManager.instance.getPlayControl()?.pause()
		} else {
			PlayControlManager.instance.getPlayControl()?.play()
		}
		// Read again after the call so the icon shows the outcome; the view must be an ImageView.
		val newState: Int? = PlayControlManager.instance.getPlayControl()?.getPlayState()
		(view as ImageView).isSelected = newState == 12 || newState == 10
		Analytics.PlayerEvents.enabledOrNull()?.playState()
	}

}
