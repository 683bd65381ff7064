package unnamed

import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 新建歌单点击事件监听类
 */

internal class NewSheetClickListener(private val popup: SheetPopup)
    : View.OnClickListener {
    /**
     * The header row is put at index 0 so it shows above every sheet. isSelectMode is set before
     * the new data reaches the adapter.
     */
    override fun onClick(v: View) {
        // 获得歌单数据列表
        val sheets = LocalMusicStore.SheetDao.getAllSheetsLatestFirst().toMutableList<MultiItemEntity>()
        sheets.add(0,HeaderItem)
        Analytics.AddToEvents.enabledOrNull()?.create()
        popup.sheetPopAdapter.isSelectMode = true
        // 设置适配器
        popup.sheetPopAdapter.setNewData(sheets)
    }

}
