package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity
import musicplayer.mp3.audioplayer.coolplay.view.MyHalfCricularSlideWithScaleView

class EqualizerSliderListener(private val activity: EqualizerActivity) : MyHalfCricularSlideWithScaleView.OnSlideListener {
    /**
     * Each slider change passes its new value to saveBass.
     */
    override fun onValueChanged(value: Int) {
        activity.saveBass(value)
    }
}
