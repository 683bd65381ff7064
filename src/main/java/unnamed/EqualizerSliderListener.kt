package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity
import musicplayer.mp3.audioplayer.coolplay.view.MyHalfCricularSlideWithScaleView

class EqualizerSliderListener(private val activity: EqualizerActivity) : MyHalfCricularSlideWithScaleView.OnSlideListener {
    /**
     * Each slider change passes its new value to saveBassFromActivity.
     */
    override fun onValueChanged(value: Int) {
        EqualizerActivity.saveBassFromActivity(activity, value)
    }
}
