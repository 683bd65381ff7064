/*
 * Logs a next-song event when enabled, then asks any existing play control to play next.
 */
package unnamed

import android.view.View

object PlayNextClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    Analytics.PlayerEvents.enabledOrNull()?.nextSong()
    PlayControlManager.getPlayControl()?.playNext()
  }
}
