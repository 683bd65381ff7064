/*
 * Runs the action picked in the current folder's operation menu by matching the tapped row's title
 * against string resources. Most branches queue, favorite or play the folder's songs from
 * SongListFragment.loadSongs, while the others hand off to popups, the fragment or
 * EditInfoActivity.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditInfoActivity
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

class SongMenuClickListener(val fragment: SongOperationFragment) : BaseQuickAdapter.OnItemChildClickListener {
	override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
		// Each row is an OperationItem. Dispatch compares its name with localized string resources, so
		// the names must match those strings exactly.
		val operation: OperationItem = adapter.data[position] as OperationItem
		// Loaded on every tap, even for actions that don't use it; currentFolder must be set or
		// this throws.
		val list: List<SongInfo> = SongListFragment.loadSongs(fragment.currentFolder!!)
		val title = operation.title
		// Titles that match none of the strings below do nothing.
		if (title == fragment.getString(R.string.add_to_folder)) {
			// Prefills the popup's input with the folder's current name.
			PopupFactory.createRenameSheetPopup(fragment.activity!!, fragment.currentFolder!!, InitListDataFunction(fragment)).inputText = fragment.currentFolder!!.name
		} else if (title == fragment.getString(R.string.sheet_operation_delete)) {
			SongOperationFragment.confirmDelete(fragment)
		} else if (title == fragment.getString(R.string.song_operation_add_to_my_sheet)) {
			Analytics.OptionsEvents.enabledOrNull()?.next()
			PopupFactory.createAddToSheetPopup(fragment.activity!!, SongListFragment.loadSongs(fragment.currentFolder!!)).showPopupWindow()
		} else if (title == fragment.getString(R.string.song_operation_add_to_playlist)) {
			Analytics.OptionsEvents.enabledOrNull()?.addTo()
			PlayControlManager.addListToPlay(list)
			AlbumArtUtil.showToast(R.string.addlist_success)
		} else if (title == fragment.getString(R.string.song_operation_add_to_favorite)) {
			Analytics.OptionsEvents.enabledOrNull()?.favorite()
			// Marks each song by its data path; an empty folder still posts the refresh and shows
			// the success toast.
			for (songInfo: SongInfo in list) {
				LocalMusicStore.SongInfoDao.setFavorite(songInfo.data, true)
			}
			EventBus.getDefault().post(RefreshSheetEvent())
			AlbumArtUtil.showToast(R.string.collect_success)
		} else if (title == fragment.getString(R.string.edit)) {
			// 772 passes mode 4 and 774 mode 1 to EditInfoActivity with the first song's data,
			// doing nothing if the list is empty; any other type opens EditInfoPopup titled with
			// the folder name.
			Analytics.OptionsEvents.enabledOrNull()?.edit()
			// data types 773 and 775 are handed to the fragment instead of the edit popup
			when (fragment.currentFolder!!.dataType) {
				773, 775 -> fragment.onOperationSelected(
						if (list.isNotEmpty()) list[0].data else null,
						fragment.currentFolder!!)
				// an artist (772) or a genre (774) is edited, name and cover, in EditInfoActivity
				772, 774 -> list.firstOrNull()?.let { EditInfoActivity.start(fragment.activity!!, if (fragment.currentFolder!!.dataType == 772) 4 else 1, it.data) }
				else -> EditInfoPopup(fragment.activity!!)
						.showWithTitle(fragment.currentFolder!!.name,
								null,
								EditTitleCallback(this, list)
						)
			}
		} else if (title == fragment.getString(R.string.play_rightnow)) {
			val songs: List<SongInfo> = SongListFragment.loadSongs(fragment.currentFolder!!)
			// An empty folder starts nothing; otherwise the whole folder is queued and playback
			// starts at its first song.
			if (songs.isNotEmpty()) {
				PlayControlManager.addListToPlay(songs, cusToPath = songs[0].data)
			}
		}
	}

}
