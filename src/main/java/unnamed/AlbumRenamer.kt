/*
 * Renames an album in the local store and then resets the fragment's cover-picking state. The
 * cover path is the fragment's cropped image if one was picked, and otherwise the song's existing
 * album path. After the update it clears the fragment's image view, camera file and crop path,
 * posts a refresh event, shows a toast and always returns true.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

class AlbumRenamer(
        private val song: SongInfo,
        private val fragment: FilterFragment,
        private val folder: Folder
) : OneArgAction<String, Boolean> {
    override fun invoke(newName: String): Boolean {
        // A null album makes this throw before anything is stored.
        val album = song.album!!
        var coverPath = fragment.cropPath
        if (coverPath == null) {
            coverPath = song.album_path
        }
        LocalMusicStore.SongInfoDao.updateAlbumPath(album, newName, coverPath)
        fragment.imageView = null
        FilterFragment.setCameraFileTo(fragment, null)
        fragment.cropPath = null
        // The album tab shows the new name.
        EventBus.getDefault().post(RefreshSheetEvent())
        AlbumArtUtil.showToast(R.string.successfully_renamed)
        return true
    }
}
