package unnamed

import android.media.audiofx.Equalizer
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity
import musicplayer.mp3.audioplayer.coolplay.view.VerticalSeekBar

/**
 * One band's bar of the equalizer. The bar's id is the band's index and its value is in decibels;
 * the level, in millibels (value * 100), goes to [equalizer] and is stored as "equalizer<band>",
 * the key the screen and AudioEffects read back.
 */
class BandChangeListener(private val activity: EqualizerActivity, private val equalizer: Equalizer) :
    VerticalSeekBar.OnValueChangeListener {
    override fun onValueChanged(id: String?, value: Int) {
        val band = id?.toIntOrNull() ?: return
        val level = value * 100
        try {
            equalizer.setBandLevel(band.toShort(), level.toShort())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.settings.encode("equalizer$band", level)
    }
}
