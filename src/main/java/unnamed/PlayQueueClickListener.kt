/*
 * On click, logs a play-queue event when player analytics is enabled, then shows a new play queue
 * popup.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

class PlayQueueClickListener(private val activity: Main1Activity) : View.OnClickListener {
  override fun onClick(v: View?) {
    Analytics.PlayerEvents.enabledOrNull()?.playQueue()
    PopupFactory.createPlayQueuePopup(activity).show()
  }
}
