/*
 * Click handler that advances the play mode, then sets the mode button's icon for the new mode and
 * re-tints it. The cast requires getPlayModeView to return a TintImageView.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintImageView
import musicplayer.mp3.audioplayer.coolplay.R

/** Cycles the play mode and refreshes the mode icon tint. */
class QueuePlayModeClickListener(private val host: ItemPopup) : View.OnClickListener {
    override fun onClick(view: View?) {
        PlayControlManager.instance.switchPlayMode()
        // The icon is chosen after switchPlayMode, so it reflects the new mode; a null playControl
        // passes null to getPlayModeIcon.
        host.getPlayModeView().setImageResource(PlayControlManager.instance.getPlayModeIcon(PlayControlManager.instance.playControl?.getPlayMode()))
        (host.getPlayModeView() as TintImageView).setImageTintList(R.color.safe_white_line)
    }
}
