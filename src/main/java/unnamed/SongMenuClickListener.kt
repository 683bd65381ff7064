package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class SongMenuClickListener(val fragment: SongGroupFragment) : BaseQuickAdapter.OnItemChildClickListener {
	override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
		// Each row is an Operation. Dispatch compares its name with localized string resources, so
		// the names must match those strings exactly.
		val operation: Operation = adapter.data[position] as Operation
		// The fragment must have a current folder, or !! throws. This list is loaded once and
		// shared by several branches below.
		val list: List<SongInfo> = SongListLoader.loadSongs(fragment.getCurrentFolder()!!)
		val s = operation.getName()
		if (s == fragment.getString(R.string.add_to_folder)) {
			SongListPopup.createFolderList(fragment.activity!!, fragment.getCurrentFolder()!!, InitListDataFunction(fragment)).show(operation.getName())
		} else if (s == fragment.getString(R.string.delete)) {
			SongGroupFragment.confirmDelete(fragment)
		} else if (s == fragment.getString(R.string.add_to_list)) {
			Analytics.OptionsEvents.instance?.next()
			SongListPopup.createSongList(fragment.activity!!, SongListLoader.loadSongs(fragment.getCurrentFolder()!!)).showPopupWindow()
		} else if (s == fragment.getString(R.string.add_to_play_list)) {
			Analytics.OptionsEvents.instance?.addTo()
			PlayControlManager.instance.addListToPlay(list)
			AlbumArtUtil.showToast(R.string.addlist_success)
		} else if (s == fragment.getString(R.string.action_favorite)) {
			Analytics.OptionsEvents.instance?.favorite()
			for (songInfo: SongInfo in list) {
				LocalMusicStore.SongInfoDao.setFavorite(songInfo.data, true)
			}
			EventBus.getDefault().post(RefreshSheetEvent())
			AlbumArtUtil.showToast(R.string.collect_success)
		} else if (s == fragment.getString(R.string.change_title)) {
			Analytics.OptionsEvents.instance?.edit()
			// data types 773 and 775 are handed to the fragment instead of the edit popup
			when (fragment.getCurrentFolder()!!.getDataType()) {
				773, 775 -> fragment.onOperationSelected(
						if (list.isNotEmpty()) list[0].data else null,
						fragment.getCurrentFolder()!!)
				else -> EditInfoPopup(fragment.activity!!)
						.showWithTitle(fragment.getCurrentFolder()!!.getName(),
								null,
								EditTitleCallback(this, list)
						)
			}
		} else if (s == fragment.getString(R.string.play_all_list)) {
			// An empty folder plays nothing. Otherwise playback starts at the first song.
			val songs: List<SongInfo> = SongListLoader.loadSongs(fragment.getCurrentFolder()!!)
			if (songs.isNotEmpty()) {
				PlayControlManager.instance.addListToPlay(songs, cusToPath = songs[0].data)
			}
		}
	}

}
