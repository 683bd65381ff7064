/*
 * Saves the switch's new checked state under equalizer_state in the activity's settings. The
 * activity is asked to refresh only after that save.
 */
package unnamed

import android.widget.CompoundButton
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity

class EqualizerSwitchListener internal constructor(private val activity: EqualizerActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.settings.encode("equalizer_state", isChecked)
        activity.refreshState()
    }

}
