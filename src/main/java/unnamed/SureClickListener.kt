/*
 * Picks one save path by the activity's type: 5 for a playlist, 2 for an album, 4 for an artist, 1
 * for a genre and 3 for a single song. Each path looks up its record first and returns early when
 * the record is missing, so nothing is posted and the screen stays open.
 */
package unnamed

import android.view.View
import android.widget.EditText
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditInfoActivity
import org.greenrobot.eventbus.EventBus

/**
 * The confirm button of EditInfoActivity: saves the fields shown for the activity's type through
 * LocalMusicStore, with the cropped image (pendingName) as the new cover when one was picked, then
 * tells the lists to refresh and closes the screen.
 */
class SureClickListener(private val activity: EditInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null when no new image was picked; each branch then keeps the stored cover or uses a
        // call without a path.
        val image = activity.pendingName
        when (activity.type) {
            5 -> {
                // sheetId!! throws when the activity has no id, and an unknown id ends the click
                // with no save.
                val sheet = LocalMusicStore.SheetDao.findSheetById(activity.sheetId!!) ?: return
                val name = text(R.id.edit_sheet_et)
                // Playlist names are unique; keeping the sheet's own name is allowed.
                val existing = LocalMusicStore.SheetDao.findSheetByName(name)
                if (existing != null && existing.sheetId != sheet.sheetId) {
                    AlbumArtUtil.showToast(R.string.operation_add_has_exist_tips)
                    return
                }
                sheet.name = name
                if (image != null) sheet.path = image
                LocalMusicStore.SheetDao.saveSheet(sheet)
            }
            2 -> {
                val song = LocalMusicStore.SongInfoDao.findByPath(activity.songData!!) ?: return
                // Keyed by the song's current album name, empty when null; without a new image the
                // song's album_path is passed back unchanged.
                LocalMusicStore.SongInfoDao.updateAlbumPath(song.album.orEmpty(), text(R.id.edit_album_et), image ?: song.album_path)
            }
            4 -> {
                val song = LocalMusicStore.SongInfoDao.findByPath(activity.songData!!) ?: return
                // Without an image only the name changes; with one, the name and the cover change
                // together.
                if (image == null) LocalMusicStore.SongInfoDao.renameArtist(song.artist, text(R.id.edit_singer_et))
                else LocalMusicStore.SongInfoDao.updateArtistPath(song.artist, text(R.id.edit_singer_et), image)
            }
            1 -> {
                val song = LocalMusicStore.SongInfoDao.findByPath(activity.songData!!) ?: return
                if (image == null) LocalMusicStore.SongInfoDao.renameGenre(song.genres.orEmpty(), text(R.id.edit_genre_et))
                else LocalMusicStore.SongInfoDao.updateGenrePath(song.genres.orEmpty(), text(R.id.edit_genre_et), image)
            }
            3 -> {
                val song = LocalMusicStore.SongInfoDao.findByPath(activity.songData!!) ?: return
                LocalMusicStore.SongInfoDao.updateSongInfo(
                    song.data, image ?: song.song_path, text(R.id.edit_name_et),
                    text(R.id.edit_album_et), text(R.id.edit_singer_et), text(R.id.edit_genre_et)
                )
            }
            else -> return
        }
        // Reached only after a branch saved; any early return above skips both events and finish.
        EventBus.getDefault().post(DataChangedEvent())
        EventBus.getDefault().post(RefreshSheetEvent())
        activity.finish()
    }

    /**
     * Returns the current text of the EditText with that id in the activity.
     */
    private fun text(id: Int): String = activity.findViewById<EditText>(id).text.toString()
}
