/*
 * Confirm handler of the rename popup: saves the typed name onto the sheet unless another sheet
 * already uses it.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet

class SheetRenameClickListener(val popup: InputBottomPopup,
	val sheet: Sheet?,
	val playlistSource: Folder,
	val onRenamed: NoArgAction<*>
) : View.OnClickListener {
	override fun onClick(view: View?) {
		val newName = popup.inputText
		val existing = LocalMusicStore.SheetDao.findSheetByName(newName)
		// The sheet's own id passes, so keeping its name still saves; a null sheet throws here.
		if (existing != null && existing.sheetId != sheet!!.sheetId) {
			AlbumArtUtil.showToast(R.string.operation_add_has_exist_tips)
		} else {
			sheet!!.name = newName
			sheet.remark = sheet.remark
			LocalMusicStore.SheetDao.saveSheet(sheet)
			popup.dismiss()
			onRenamed.run()
		}
	}
}
