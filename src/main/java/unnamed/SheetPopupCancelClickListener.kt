package unnamed

import android.view.View

internal class SheetPopupCancelClickListener(private val popup: SheetPopup)
	: View.OnClickListener {

	/**
	 * First tap closes the add-sheet header and reloads the sheets; otherwise it closes the
	 * popup.
	 */
	override fun onClick(v: View) {
		if (popup.sheetPopAdapter.isSelectMode){//关闭添加歌单
			popup.sheetPopAdapter.isSelectMode = false
			popup.refreshSheets()
		}else//打开关闭
			popup.dismiss()

	}

}
