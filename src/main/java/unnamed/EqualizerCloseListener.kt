/*
 * Closes the equalizer screen by finishing its activity when the view is clicked.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity

class EqualizerCloseListener internal constructor(private val activity: EqualizerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
