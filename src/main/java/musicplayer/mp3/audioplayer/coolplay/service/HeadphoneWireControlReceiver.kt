package musicplayer.mp3.audioplayer.coolplay.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import unnamed.PlayControlManager

/**
 * The media-button receiver (declared in the manifest and registered with AudioManager by
 * PlayControlManager.registerMediaButton): the headset wire's button and the media keys play,
 * pause and skip. Each key acts once, on its press.
 */
class HeadphoneWireControlReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
        if (event.action != KeyEvent.ACTION_DOWN) return
        val playControl = PlayControlManager.getPlayControl() ?: return
        Log.i("mxm controlByLine", event.keyCode.toString())
        when (event.keyCode) {
            KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                if (playControl.playState == 10) playControl.pause() else playControl.play()
            KeyEvent.KEYCODE_MEDIA_PLAY -> playControl.play()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> playControl.pause()
            KeyEvent.KEYCODE_MEDIA_NEXT -> playControl.playNext()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> playControl.playPrevious()
        }
    }
}
