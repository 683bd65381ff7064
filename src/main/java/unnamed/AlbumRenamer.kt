package unnamed

import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

class AlbumRenamer(
        private val song: SongInfo,
        private val controller: AdFilterFragment,
        private val dispatcher: Folder
) : OneArgAction<String, Boolean> {
    override fun invoke(newName: String): Boolean {
        // Throws if the song has no album; the album value keys the path update.
        val album_art = song.album!!
        var coverPath = controller.cropPath
        // With no crop taken, the song's existing album path is saved again.
        if (coverPath == null) {
            coverPath = song.album_path
        }
        LocalMusicStore.SongInfoDao.updateAlbumPath(album_art, newName, coverPath)
        // Edit state is cleared only after the update.
        controller.imageView = null
        AdFilterFragment.setCameraFileTo(controller, null)
        controller.cropPath = null
        // The album tab shows the new name.
        EventBus.getDefault().post(RefreshSheetEvent())
        AlbumArtUtil.showToast(2131624203)
        return true
    }
}
