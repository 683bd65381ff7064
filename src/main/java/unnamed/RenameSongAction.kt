/*
 * Renames the fragment's current song in the store by its path, then posts a DataChangedEvent and
 * shows a success toast.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.R
import org.greenrobot.eventbus.EventBus

class RenameSongAction(private val operationClickListener: OperationClickListener): (String) -> Boolean {
    override fun invoke(newName: String): Boolean {
        val song = operationClickListener.fragment.currentSong
        song?.let {
            with(LocalMusicStore.SongInfoDao) {
                updateTitleByPath(it.data, newName)
            }
        }
        // These steps run, and true is returned, even when no song is current.
        EventBus.getDefault().post(DataChangedEvent())
        AlbumArtUtil.showToast(R.string.successfully_renamed)
        return true
    }
}
