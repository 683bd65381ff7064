package unnamed

import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

/**
 * Holds songs, folders and title as separate observable LiveValue holders.
 */
class PlayerViewModel : ViewModel() {
    val songLiveData = LiveValue<List<SongInfo>>()
    val itemLiveData = LiveValue<List<Folder>>()
    val titleLiveData = LiveValue<String>()
}
