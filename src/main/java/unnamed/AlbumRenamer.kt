package unnamed

import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class AlbumRenamer(
        private val song: SongInfo,
        private val controller: CoverEditController,
        private val dispatcher: CoverEditHost
) : OneArgAction<String, Boolean> {
    override fun invoke(newName: String): Boolean {
        // Throws if the song has no album; the album value keys the path update.
        val album_art = song.album!!
        var coverPath = controller.getCropPath()
        // With no crop taken, the song's existing album path is saved again.
        if (coverPath == null) {
            coverPath = song.album_path
        }
        LocalMusicStore.SongInfoDao.updateAlbumPath(album_art, newName, coverPath)
        // Edit state is cleared only after the update.
        controller.setImageView(null)
        controller.cameraFile = null
        controller.setCropPath(null)
        AlbumArtUtil.showToast(2131624203)
        return true
    }
}
