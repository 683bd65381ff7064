package unnamed

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

/**
 * The controls other than the app's own while a song plays: a media session that shows the
 * current song and its state to the system (lock screen, Bluetooth, headset) and hands its play,
 * pause, skip and seek commands to the play control.
 */
class Player(context: Context, private val playControl: PlayControl?) {
    private val session = MediaSession(context, "Player")

    private val callback = object : MediaSession.Callback() {
        override fun onPlay() {
            playControl?.play()
        }

        override fun onPause() {
            playControl?.pause()
        }

        override fun onSkipToNext() {
            playControl?.playNext()
        }

        override fun onSkipToPrevious() {
            playControl?.playPrevious()
        }

        override fun onSeekTo(pos: Long) {
            playControl?.seekTo(pos.toInt())
        }
    }

    fun registerListeners() {
        session.setCallback(callback)
        session.isActive = true
    }

    fun unregisterListeners() {
        session.setCallback(null)
        session.isActive = false
    }

    fun release() {
        session.release()
    }

    /** Shows [song] as the session's song (none for null), then the current state. */
    fun updateSong(song: SongInfo?) {
        session.setMetadata(song?.let {
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, it.title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, it.artist)
                .putString(MediaMetadata.METADATA_KEY_ALBUM, it.album)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, it.duration)
                .build()
        })
        updatePlaybackState()
    }

    /** Shows the play control's state (10 is playing) and position as the session's state. */
    fun updatePlaybackState() {
        val playing = playControl?.playState == 10
        session.setPlaybackState(
            PlaybackState.Builder()
                .setActions(
                    PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_PLAY_PAUSE or
                            PlaybackState.ACTION_SKIP_TO_NEXT or PlaybackState.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackState.ACTION_SEEK_TO
                )
                .setState(
                    if (playing) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED,
                    (playControl?.progress ?: 0).toLong(),
                    if (playing) 1f else 0f
                )
                .build()
        )
    }
}
