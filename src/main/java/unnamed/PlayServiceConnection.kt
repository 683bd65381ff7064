package unnamed

import android.content.ComponentName
import android.os.IBinder
import android.util.Log
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong

class PlayServiceConnection : ServiceConnection2 {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The binder must be a PlayControl, or this cast throws.
        PlayControlManager.instance.setPlayControl(service as PlayControl)
        Log.i("mxm onConnected", PlayControlManager.instance.getPlayControl()?.getState().toString())
        val playSong: PlaySong? = PlayControlManager.instance.getPlayControl()?.getPlaySong()
        // Current song and UI are restored only when the service already holds a song.
        playSong?.run {
            playSong.run {
                PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.getMediaManager().findSongByPath(this.path))
                PlayControlManager.instance.getActivity().refreshPlayInfo()
                PlayControlManager.instance.updatePlayState()
            }
            val equalizerState = MMKV.a().a("equalizer_state", false)
            // Effects are reapplied only when the stored equalizer state is on; a null init skips
            // them.
            if (equalizerState){
                with(AudioEffects.init()){
                    if (this == null) return@with
                    enabled = equalizerState
                    open()
                    selectEffect()
                    flat()
                    applyEffect()
                }
            }
        }
        // Runs on every connection, with or without a restored song.
        PlayControlManager.callSetupPlayer(PlayControlManager.instance)
    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }
}
