/*
 * Each playback callback ignores a null song or an old position of -1. Otherwise it replaces the
 * current song with the library entry found by the song's path, then hands that entry to the
 * player if a player exists. When activities are started, songChanged also posts data and
 * song-change events, startPlay posts only the data event, and stopPlay posts none. In that case
 * each callback also refreshes the play view and the progress.
 */
package unnamed

import android.util.Log

import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import musicplayer.mp3.audioplayer.coolplay.app.App
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the current song in step with playback events; with no activity started it only refreshes
 * the current song, otherwise it also syncs the progress and refreshes the screen.
 */
class PlaybackStateListener : PlaybackCallback {
    override fun songChanged(song: PlaySong?, oldPosition: Int, flag: Boolean) {
        if (song == null || oldPosition == -1) return
        Log.i("mxm songChanged", song.path)
        // A count of zero or less means no activity is started, so no events are posted, the view
        // is not refreshed and the progress is not synced.
        if (App.instance.getStartedActivities() <= 0){
            PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(song.path))
            // Skipped when there is no player.
            PlayControlManager.instance.player?.updateSong(PlayControlManager.instance.currentSong)
        } else {

            PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(song.path))
            PlayControlManager.instance.player?.updateSong(PlayControlManager.instance.currentSong)
            // Events are posted after the current song is set, so subscribers read the new song.
            // The view is refreshed before the progress sync.
            EventBus.getDefault().post(DataChangedEvent())
            EventBus.getDefault().post(SongChangeEvent())
            PlayControlManager.instance.getActivity().updatePlayView()
            PlayControlManager.instance.syncProgress()
        }
    }

    override fun startPlay(song: PlaySong?, oldPosition: Int, newPosition: Int) {
        if (song == null || oldPosition == -1) return
        Log.i("mxm startPlay", song.path)
        if (App.instance.getStartedActivities() <= 0){
            PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(song.path))
            PlayControlManager.instance.player?.updateSong(PlayControlManager.instance.currentSong)
        } else {
            // The current song is set first, so the progress and the lists that the data event
            // refreshes read the new song; no song-changed event is sent.
            PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(song.path))
            PlayControlManager.instance.player?.updateSong(PlayControlManager.instance.currentSong)
            PlayControlManager.instance.syncProgress()
            EventBus.getDefault().post(DataChangedEvent())
            PlayControlManager.instance.getActivity().updatePlayView()
        }
    }

    override fun stopPlay(song: PlaySong?, oldPosition: Int, newPosition: Int) {
        if (song == null || oldPosition == -1) return
        Log.i("mxm stopPlay", song.path)
        if (App.instance.getStartedActivities() <= 0){
            PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(song.path))
            PlayControlManager.instance.player?.updateSong(PlayControlManager.instance.currentSong)
        } else {
            PlayControlManager.instance.setCurrentSong(PlayControlManager.instance.mediaManager.getSongByPath(song.path))
            PlayControlManager.instance.player?.updateSong(PlayControlManager.instance.currentSong)
            // Here the progress is synced before the view refresh, the reverse of the order in
            // songChanged.
            PlayControlManager.instance.syncProgress()
            PlayControlManager.instance.getActivity().updatePlayView()
        }
    }

    override fun onPlayListChange(song: PlaySong?, index: Int, progress: Int) {
        // Only logs, and a null song logs the text "null".
        Log.i("mxm onPlayListChange", song?.path.toString())
    }

    override fun dataIsReady(holder: PlayerData?) {
        // Only logs, and a null holder logs "null".
        Log.i("mxm dataIsReady", holder?.getInfo().toString())
    }
}
