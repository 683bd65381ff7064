/*
 * Handles child clicks in the sheet popup's list. The add button reads the name typed in that row
 * and saves a new sheet unless one with that name already exists. Any other child click goes on to
 * the popup's own listener.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet

/**
 * 歌单添加按钮点击事件监听类
 */

internal class SheetAddClickListener(private
									 val popup: SheetPopup) : BaseQuickAdapter.OnItemChildClickListener {

	/**
	 * Only the add button is handled here; other child clicks go to the popup's listener, if
	 * one is set.
	 */
	override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

		when (view.id) {
			R.id.edit_sure -> {
				// as? yields null when no EditText is found at that position, and then the click
				// does nothing.
				val nameEdit = popup.sheetPopAdapter.getViewByPosition(position, R.id.sheetlist_item_name)   as? EditText
				if (nameEdit != null) {
					val name = nameEdit.text.toString()
					// The typed text is used for both constructor arguments.
					val sheet = Sheet(name, name)
					// toInt keeps only the low 32 bits of the millisecond clock.
					sheet.sheetId = System.currentTimeMillis().toInt()
					// A duplicate name only shows a toast; the popup list is reloaded only after a
					// save.
					if (LocalMusicStore.SheetDao.findSheetByName(sheet.name)!=null)
						AlbumArtUtil.showToast(R.string.sheet_duplicated_name)
					else {
						LocalMusicStore.SheetDao.saveSheet(sheet)
						popup.refreshSheets()
					}
				}
				return
			}
			else -> popup.itemChildClickListener?.onItemChildClick(adapter, view, position)
		}
	}

}
