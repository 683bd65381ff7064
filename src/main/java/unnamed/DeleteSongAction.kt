/*
 * Removes the owner fragment's current song by picking a store update from the folder's dataType.
 * It can also remove the file through PlayControlManager, then posts DataChangedEvent and
 * RefreshSheetEvent and shows a toast. apply only forwards its Boolean to deleteSong.
 */
package unnamed

import android.util.Log
import musicplayer.mp3.audioplayer.coolplay.R
import org.greenrobot.eventbus.EventBus

class DeleteSongAction(private val owner: OperationClickListener) : OneArgAction<Boolean, Unit> {
  override fun apply(removeFile: Boolean) {
    deleteSong(removeFile)
  }

  fun deleteSong(removeFile: Boolean) {
    // A null folder or any dataType other than 775, 777 or 776 falls to the else branch; each
    // branch throws NullPointerException when currentSong is null.
    when (owner.fragment.folder?.dataType) {
      775 -> {
        // With sheetId 0 nothing is removed from the store, yet the events and toast below still
        // fire.
        if (owner.fragment.folder?.sheetId != 0) {
          LocalMusicStore.SongInfoDao.removeSongFromSheet(
              owner.fragment.currentSong?.data ?: throw NullPointerException(),
              owner.fragment.folder?.sheetId ?: throw NullPointerException()
          )
        }
      }
      777 -> LocalMusicStore.SongInfoDao.setFavorite(
          owner.fragment.currentSong?.data ?: throw NullPointerException()
      )
      776 -> LocalMusicStore.SongInfoDao.updateLastPlayTime(
          owner.fragment.currentSong?.data ?: throw NullPointerException(), 0L
      )
      else -> {
        // Marks the song deleted by its data path, then passes it to addListToPlay with true.
        LocalMusicStore.SongInfoDao.setDeleted(owner.fragment.currentSong!!.data)
        PlayControlManager.addListToPlay(
            listOf(owner.fragment.currentSong ?: throw NullPointerException()),
            true
        )
      }
    }
    Log.i("物理删除", removeFile.toString())
    // File removal runs in addition to the branch above, whatever the dataType.
    if (removeFile) {
      PlayControlManager.deleteSongs(
          listOf(owner.fragment.currentSong ?: throw NullPointerException())
      )
    }
    EventBus.getDefault().post(DataChangedEvent())
    EventBus.getDefault().post(RefreshSheetEvent())
    AlbumArtUtil.showToast(R.string.not_local)
  }
}
