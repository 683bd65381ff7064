package unnamed

/**
 * The session the play service restored at its start: the last song saved by PlayPreference, or
 * null when none was saved.
 */
class PlayerData(private val info: PlayPreference.LastSong?) {
    fun getInfo(): PlayPreference.LastSong? = info
}
