/*
 * Adds a list of songs to the Sheet tapped in a sheet popup, saves the sheet with a fresh create
 * time, closes the popup and posts RefreshSheetEvent so listeners reload.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import musicplayer.mp3.audioplayer.coolplay.R
import org.greenrobot.eventbus.EventBus

/**
 * Add song to sheet listener
 */
class AddToSheetListener(private val host: SheetPopup, private val songInfoList: List<SongInfo>) : BaseQuickAdapter.OnItemChildClickListener {
	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
		val item = adapter.data[position]
		// A null row fails with TypeCastException; a row that is not a Sheet fails with
		// ClassCastException.
		val songSheet = (item ?: throw TypeCastException("null cannot be cast to non-null type musicplayer.mp3.audioplayer.coolplay.modle.Sheet")) as Sheet
    // Each song is linked by its data value to the sheet's name; with an empty list only the save,
    // refresh and toast happen.
    for (songInfo in songInfoList) {
			LocalMusicStore.SongInfoDao.addSongToSheet(songInfo.data, songSheet.name)
		}
    songSheet.create = System.currentTimeMillis()
    LocalMusicStore.SheetDao.saveSheet(songSheet)
    host.dismiss()
    EventBus.getDefault().post(RefreshSheetEvent())
    AlbumArtUtil.showToast(R.string.add_done)
  }
}
