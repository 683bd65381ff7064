/*
 * When run, applies the equalizer preset at the stored position through the adapter's activity.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity

class EqualizerRunnable (private val action: IndicatorAdapterAction, private val position: Int) : Runnable {

    override fun run() {
        action.adapter.activity.applyPreset(position)
    }
}
