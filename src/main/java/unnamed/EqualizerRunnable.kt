package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity

class EqualizerRunnable (private val outer: IndicatorAdapterAction, private val position: Int) : Runnable {

    override fun run() {
        // Applies the preset at this position to the adapter's activity.
        outer.adapter.activity.applyPreset(position)
    }
}
