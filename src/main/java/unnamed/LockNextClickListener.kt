/*
 * Skips playback to the next song when clicked; nothing happens while no play control exists.
 */
package unnamed

import android.view.View

object LockNextClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    PlayControlManager.instance.playControl?.playNext()
  }
}
