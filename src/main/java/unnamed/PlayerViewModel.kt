package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

/**
 * Holds songs, folders and title as separate observable MutableLiveData holders.
 */
class PlayerViewModel : ViewModel() {
    val songLiveData = MutableLiveData<List<SongInfo>>()
    val itemLiveData = MutableLiveData<List<Folder>>()
    val titleLiveData = MutableLiveData<String>()
}
