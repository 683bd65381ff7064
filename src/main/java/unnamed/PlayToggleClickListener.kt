/*
 * Toggles playback on click: it pauses when the play control reports state 12 or 10 and plays
 * otherwise, then selects the view only if the re-read state is 12 or 10.
 */
package unnamed

import android.view.View

internal object PlayToggleClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        Analytics.LockingEvents.enabledOrNull()?.state()
        var status = PlayControlManager.instance.getPlayControl()?.getPlayState()
        if (status == 12 || status == 10) {
            PlayControlManager.instance.getPlayControl()?.pause()
        } else {
            PlayControlManager.instance.getPlayControl()?.play()
        }
        status = PlayControlManager.instance.getPlayControl()?.getPlayState()
        view!!.isSelected = status == 12 || status == 10
    }

}
