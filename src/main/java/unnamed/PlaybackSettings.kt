package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * The audio settings of playback: before each start the player asks for the audio focus of the
 * music stream; when another app takes it, [onFocusLoss] runs (the service pauses).
 */
class PlaybackSettings(context: Context, private val onFocusLoss: () -> Unit) : AudioManager.OnAudioFocusChangeListener {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun onPlaybackStart() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onFocusLoss()
        }
    }

    /** Gives the focus back when the service ends. */
    fun release() {
        audioManager.abandonAudioFocus(this)
    }
}
