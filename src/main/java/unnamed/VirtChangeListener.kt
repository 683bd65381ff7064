package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity
import musicplayer.mp3.audioplayer.coolplay.view.MyHalfCricularSlideWithScaleView

/** The virtualizer knob: each new value is stored as "vir" and applied. */
class VirtChangeListener(private val activity: EqualizerActivity) : MyHalfCricularSlideWithScaleView.OnSlideListener {
    override fun onValueChanged(value: Int) {
        activity.saveVirtualStrength(value)
    }
}
