/*
 * Handles the lock screen's play mode button. It switches to the next mode, redraws the tapped
 * view (which must be a TintImageView) with that mode's icon, and reports the tap when analytics
 * is enabled.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintImageView
import musicplayer.mp3.audioplayer.coolplay.R

class LockPlayModeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        PlayControlManager.instance.switchPlayMode()
        (v as TintImageView).run {
            // Icon is read after switching; a null control passes a null mode.
            setImageResource(PlayControlManager.instance.getPlayModeIcon(PlayControlManager.instance.getPlayControl()?.getPlayMode()))
            setImageTintList(R.color.text_primary)
        }
        Analytics.LockingEvents.enabledOrNull()?.run { circulation() }
    }

    companion object {
        /**
         * The listener keeps no state, so one instance is shared.
         */
        val instance = LockPlayModeClickListener()
    }
}
