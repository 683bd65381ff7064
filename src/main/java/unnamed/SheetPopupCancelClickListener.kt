package unnamed

import android.view.View

internal class SheetPopupCancelClickListener(private val fragment: SheetPopup)
	: View.OnClickListener {

	/**
	 * First tap closes the add-sheet header and reloads the sheets; otherwise it closes the
	 * popup.
	 */
	override fun onClick(v: View) {
		if (fragment.sheetPopAdapter.isSelectMode){//关闭添加歌单
			fragment.sheetPopAdapter.isSelectMode = false
			fragment.refreshSheets()
		}else//打开关闭
			fragment.dismiss()

	}

}
