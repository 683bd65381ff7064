/*
 * Forwards a click to the equalizer row on the settings screen by calling performClick, so that
 * row's own click handler runs.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintConstraintLayout
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

class EqualizerClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.findViewById<TintConstraintLayout>(R.id.setting_fragment_equalizer_ly).performClick()
    }
}
