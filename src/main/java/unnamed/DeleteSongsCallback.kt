package unnamed

import android.util.Log
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity
import org.greenrobot.eventbus.EventBus

/**
 * Acts on the songs selected in the activity's adapter. The folder's dataType decides whether
 * songs are detached from a sheet, unfavourited, given a reset play time, or marked deleted.
 */
class DeleteSongsCallback(val owner: EditManyDeleteClickListener) : LambdaBase<Unit>(1), OneArgAction<Boolean, Unit> {

    /**
     * Runs [deleteSongs] with the given argument.
     *
     * @param removeFiles whether the files are deleted from storage too
     * @return [Unit]
     */
    override fun apply(removeFiles: Boolean) {
        deleteSongs(removeFiles)
        return Unit
    }

    /**
     * The order matters. The per-type store updates and the optional removal below both iterate
     * the selection, so they must run before it is cleared and the list reloaded from the folder.
     */
    fun deleteSongs(isRealDelete: Boolean) {
        val folder = owner.activity.folder
        val dataType = folder?.dataType
        if (dataType != null && dataType == 775) {
            val folder = owner.activity.folder
            // For dataType 775 with a folder whose sheetId is 0, no sheet removal happens.
            if (folder == null || folder.sheetId != 0) {
                val iterator = owner.activity.editManyAdapter.selectedSongs.iterator()
                while (iterator.hasNext()) {
                    val songInfo = iterator.next()
                    LocalMusicStore.SongInfoDao.removeSongFromSheet(
                        songInfo.data,
                        owner.activity.sheetId
                    )
                }
            }
        } else if (dataType != null && dataType == 777) {
            val iterator = owner.activity.editManyAdapter.selectedSongs.iterator()
            while (iterator.hasNext()) {
                val songInfo = iterator.next()
                LocalMusicStore.SongInfoDao.setFavorite(songInfo.data, false)
            }
        } else {
            if (dataType != null && dataType == 776) {
                val iterator = owner.activity.editManyAdapter.selectedSongs.iterator()
                while (iterator.hasNext()) {
                    val songInfo = iterator.next()
                    LocalMusicStore.SongInfoDao.updateLastPlayTime(songInfo.data, 0L)
                }
            } else {
                // This also covers a null folder. Songs are marked deleted, MediaManager
                // refreshes, and the same list then goes to addListToPlay.
                val iterator = owner.activity.editManyAdapter.selectedSongs.iterator()
                while (iterator.hasNext()) {
                    val songInfo = iterator.next()
                    LocalMusicStore.SongInfoDao.setDeleted(songInfo.data)
                }
                MediaManager.instance.refreshSongs(true)
                PlayControlManager
                    .addListToPlay(owner.activity.editManyAdapter.selectedSongs, true)
            }
        }

        Log.i("物理删除", isRealDelete.toString())
        // Runs after whichever branch above was taken. It is independent of dataType.
        if (isRealDelete) {
            val iterator = owner.activity.editManyAdapter.selectedSongs.iterator()
            while (iterator.hasNext()) {
                val songInfo = iterator.next()
                PlayControlManager.deleteSongs(listOf(songInfo))
            }
        }

        EventBus.getDefault().post(DataChangedEvent())
        EventBus.getDefault().post(RefreshSheetEvent())
        // Must follow every loop above, since they all read this list.
        owner.activity.editManyAdapter.selectedSongs.clear()
        owner.activity.setViewsEnabled(false)
        AlbumArtUtil.showToast(R.string.deleted)
        owner.activity.editManyAdapter.setNewData(SongListFragment.loadSongs(owner.activity.folder!!).toMutableList())

    }
}
