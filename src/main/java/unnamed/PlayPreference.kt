package unnamed

import com.tencent.mmkv.MMKV

/**
 * The last session of the play service, kept in MMKV: the last song with its progress and its
 * index in the queue, and the play mode. PlayControlManager saves it, PlayService restores it.
 */
class PlayPreference {
    /** A song's path, its position in milliseconds and its index in the queue. */
    data class LastSong(val path: String?, val progress: Int, val index: Int)

    private val store = MMKV.defaultMMKV()

    fun saveLastSong(lastSong: LastSong) {
        store.encode("last_song_path", lastSong.path)
        store.encode("last_song_progress", lastSong.progress)
        store.encode("last_song_index", lastSong.index)
    }

    /** Null until a song with a path has been saved. */
    fun getLastSong(): LastSong? {
        val path = store.decodeString("last_song_path") ?: return null
        return LastSong(path, store.decodeInt("last_song_progress"), store.decodeInt("last_song_index"))
    }

    fun savePlayMode(playMode: Int) {
        store.encode("play_mode", playMode)
    }

    /** 21 (list loop) until a mode has been saved. */
    fun getPlayMode(): Int = store.decodeInt("play_mode", 21)
}
