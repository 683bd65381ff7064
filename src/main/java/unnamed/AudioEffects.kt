/*
 * Keeps one shared set of Android audio effects (equalizer, bass boost, virtualizer and preset
 * reverb) bound to the current play control's media player, and applies levels saved in the
 * default MMKV store. init must run first: it creates the effects on the player's audio session,
 * and each apply method does nothing while its effect is null. Calling init again with another
 * player, or with reset true, releases the old effects before new ones are made.
 */
package unnamed

import android.media.MediaPlayer
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.util.Log
import com.tencent.mmkv.MMKV

object AudioEffects {
    var equalizer: Equalizer? =
        null
        private set
    private var bassBoost: BassBoost? =
        null
    private var virtualizer: Virtualizer? =
        null
    private var presetReverb: PresetReverb? =
        null
    private var mediaPlayer: MediaPlayer? =
        null
    /**
     * Saved settings are read under the keys equalizer plus a band index, bass, envir and vir,
     * each defaulting to 0.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * Reuses the current player's effects unless reset is true. Returns null when there is no play control or
     * media player, or when creation fails and no equalizer exists.
     */
    fun init(reset: Boolean = false): AudioEffects? {
        try {
            // Reuse needs the very same player object, compared by identity, so a different player
            // always gets fresh effects.
            if (equalizer != null && !reset && mediaPlayer === PlayControlManager.instance.getPlayControl()?.getMediaPlayer()) {
                return this
            }
            val playControl= PlayControlManager.instance.getPlayControl()
            if(playControl==null)
                return null
            val player=playControl.getMediaPlayer()
            if(player==null)
                return null
            mediaPlayer=player
            // The effects made before (for an earlier player, or on a reset) are released before new
            // ones replace them.
            listOf(equalizer, bassBoost, virtualizer, presetReverb).forEach { it?.release() }
            bassBoost = null; virtualizer = null; presetReverb = null
            equalizer = null

            // Each effect uses priority 0 on the player's audio session. The equalizer is made
            // first, so if a later constructor throws, it is still set.
            equalizer =
                Equalizer(0, mediaPlayer!!.audioSessionId)
            bassBoost =
                BassBoost(0, mediaPlayer!!.audioSessionId)
            virtualizer =
                Virtualizer(0, mediaPlayer!!.audioSessionId)
            presetReverb =
                PresetReverb(0, mediaPlayer!!.audioSessionId)
            return this
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-null equalizer means at least some effects are usable for this player, so the
            // partial set is still returned.
            return if (equalizer ==null) null else this
        }
    }

    fun setEnabled(value: Boolean) {
        equalizer?.setEnabled(value)
        bassBoost?.setEnabled(value)
        virtualizer?.setEnabled(value)
        presetReverb?.setEnabled(value)
    }


    fun applyEqualizer() {
        try {

            // With no equalizer the count is 0 and nothing is applied. With 5 bands, the keys
            // equalizer0 to equalizer4 are read.
            val bandCount: Int = equalizer?.getNumberOfBands()?.toInt() ?: 0
            for (i in 0 until bandCount) {
                setBandLevel(i, kv.decodeInt("equalizer$i", 0))
                 }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

 fun setBandLevel(band: Int, level: Int) {
     equalizer ?: return
    try {

                    // Band and level are narrowed with toShort, so values outside the Short range
                    // wrap around.
                    equalizer!!.setBandLevel(
                        band.toShort(),
                        level.toShort()
                    )

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

 fun applyBassBoost() {
    try {
        // Bass boost is skipped, with a log line, when it is absent or the device reports no
        // strength support.
        if (bassBoost == null || !bassBoost!!.getStrengthSupported()) {
            Log.i("音效", "不支持重低音")
            return
        }
        bassBoost?.setStrength(kv.decodeInt("bass", 0).toShort())
    } catch (e: Exception) {
        e.printStackTrace()
        Log.i("音效", "不支持重低音")
    }
}

fun applyEnvironmentReverb() {
    try {
        presetReverb ?: return

        val preset = kv.decodeInt("envir", 0).toShort()
        // The settings start from the current properties string, so only the preset field changes
        // before they are applied.
        val settings = PresetReverb.Settings(
            presetReverb!!.getProperties().toString()
        );
        settings.preset = preset
        presetReverb!!.setProperties(settings)
        presetReverb!!.setPreset(preset)

    } catch (e: Exception) {
        e.printStackTrace()
        Log.i("音效", "不支持环境音效")
    }
}

 fun applyVirtualizer() {
    try {
        if (virtualizer == null || !virtualizer!!.getStrengthSupported()) {
            Log.i("音效", "不支持虚拟化")
            return
        }
        virtualizer!!.setStrength(
            kv.decodeInt("vir", 0).toShort()
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


}
