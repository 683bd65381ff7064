package unnamed

import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong

/**
 * What the play service tells the app, once registered through PlayControl.registerCallback. The
 * service relays MusicPlayer's listeners here.
 */
interface PlaybackCallback {
    /** A song is prepared (null and -1 when the queue is empty); autoNext when it came by itself. */
    fun songChanged(song: PlaySong?, index: Int, autoNext: Boolean)

    /** Playback started (state 12). */
    fun startPlay(song: PlaySong?, index: Int, state: Int)

    /** Playback paused (state 14). */
    fun stopPlay(song: PlaySong?, index: Int, state: Int)

    /** A new queue was set, with its current song, that song's index and the queue's source id. */
    fun onPlayListChange(song: PlaySong?, index: Int, sourceId: Int)

    /** The session the service restored at its start. */
    fun dataIsReady(holder: PlayerData?)
}
