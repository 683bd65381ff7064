package musicplayer.mp3.audioplayer.coolplay.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import unnamed.LocalMusicStore
import unnamed.MusicPlayer
import unnamed.PlayControl
import unnamed.PlayPreference
import unnamed.PlaybackNotifier
import unnamed.PlaybackSettings
import unnamed.PlayerData

/**
 * The play service: owns the MusicPlayer, stays in the foreground through its notification, and
 * returns its PlayControl from onBind. The player's listeners relay each song change and state
 * change to the PlaybackCallbacks registered on the control. At its start it restores the last
 * session (queue, song, progress, play mode), prepared but not started.
 */
class PlayService : Service() {
    private lateinit var musicPlayer: MusicPlayer
    private lateinit var playControl: PlayControl
    private lateinit var settings: PlaybackSettings

    override fun onCreate() {
        super.onCreate()
        val notifier = PlaybackNotifier(this) { musicPlayer.state }
        settings = PlaybackSettings(this) { playControl.pause() }
        musicPlayer = MusicPlayer(this, settings, notifier,
            MusicPlayer.PlaybackListener { song, position, state ->
                // MusicPlayer reports 12 when playback starts and 14 when it pauses.
                playControl.callbacks.forEach {
                    if (state == 12) it.startPlay(song, position, state) else it.stopPlay(song, position, state)
                }
            },
            MusicPlayer.SongPreparedListener { song, index, autoNext ->
                playControl.callbacks.forEach { it.songChanged(song, index, autoNext) }
            },
            MusicPlayer.SongChangeListener { song, position, sourceId ->
                playControl.callbacks.forEach { it.onPlayListChange(song, position, sourceId) }
            })
        playControl = PlayControl(musicPlayer, restoreLastSession())
        notifier.update()
    }

    /**
     * Puts back the saved play mode and, when a queue and a last song were saved, that song at
     * its saved position.
     */
    private fun restoreLastSession(): PlayerData {
        val preference = PlayPreference()
        musicPlayer.setPlayMode(preference.getPlayMode())
        val lastSong = preference.getLastSong()
        val queue = LocalMusicStore.PlaySongDao.getAllPlaySongs()
        if (lastSong != null && queue.isNotEmpty()) {
            musicPlayer.playlist = queue
            // The path decides; the saved index serves when the path has left the queue.
            musicPlayer.currentIndex = queue.indexOf(PlaySong(lastSong.path)).takeIf { it >= 0 }
                ?: lastSong.index.coerceIn(0, queue.size - 1)
            musicPlayer.prepare(lastSong.progress)
        }
        return PlayerData(lastSong)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        return playControl
    }

    override fun onDestroy() {
        musicPlayer.releasePlayer()
        settings.release()
        super.onDestroy()
    }
}
