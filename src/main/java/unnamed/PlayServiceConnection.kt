/*
 * Connects the app to the playback service. On connect it stores the binder as the shared play
 * control and registers the playback callback. If the service already has a song, it finds that
 * song in the media manager by path, refreshes the activity's play view and syncs progress, then
 * reapplies the audio effects when the stored equalizer flag is on. setupPlayer runs on every
 * connect, and a lost service is passed on to the service callback.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

class PlayServiceConnection(
    private val playbackCallback: PlaybackCallback,
    private val serviceCallback: PlayServiceCallback,
    private val activity: Main1Activity
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null binder, or one that is not a PlayControl, makes this cast throw; after it,
        // service is smart-cast, so registerCallback can be called.
        PlayControlManager.instance.setPlayControl(service as PlayControl)
        service.registerCallback(playbackCallback)
        Log.i("mxm onConnected", PlayControlManager.instance.getPlayControl()?.getPlayState().toString())
        val playSong: PlaySong? = PlayControlManager.instance.getPlayControl()?.getPlaySong()
        playSong?.run {
            playSong.run {
                PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(this.path))
                activity.updatePlayView()
                PlayControlManager.instance.syncProgress()
            }
            // Effects are reapplied only when a song exists and equalizer_state is true, and it
            // reads as false if it was never saved.
            val equalizerState = MMKV.defaultMMKV().decodeBool("equalizer_state", false)
            if (equalizerState){
                with(AudioEffects.init()){
                    // When init returns null, no effect is touched.
                    if (this == null) return@with
                    setEnabled(equalizerState)
                    applyBassBoost()
                    applyEqualizer()
                    applyVirtualizer()
                    applyEnvironmentReverb()
                }
            }
        }
        // This runs whether or not the service had a song.
        PlayControlManager.instance.setupPlayer()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        serviceCallback.onServiceLost()
    }
}
