/*
 * Multi-type adapter for the playlist picker that shows SHEET rows with name, song count and
 * cover, and a CREATE_SHEET row with a confirm button. Both types share one fixed height set in
 * convert, and isSelectMode only moves which position gets the recent badge.
 */
package musicplayer.mp3.audioplayer.coolplay.main.pop.adapter

import com.bilibili.magicasakura.widgets.TintImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.File

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet

import unnamed.DisplayUtils
import com.bumptech.glide.Glide
import unnamed.MediaManager

class SheetPopAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private val itemHeight: Int
    var isSelectMode = false
    protected override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val params = helper.itemView.layoutParams
        params.height = itemHeight
        helper.itemView.layoutParams = params
        when (item.getItemType()) {
            SHEET -> {
                val sheet: Sheet = item as Sheet
                // The recent badge shows on the first sheet only: position 1 in select mode, where
                // the create row is at 0, and position 0 otherwise.
                val position: Int = helper.getAdapterPosition()
                // The song count is queried from MediaManager on every bind, so it reflects
                // changes without reloading the list.
                val size: Int = MediaManager.instance.querySongs(sheet.sheetId).size
                helper.setText(R.id.sheetlist_item_name, sheet.name)
                        .setText(R.id.sheetlist_item_singer, size.toString() + App.getInstance().getString(R.string.songs))
                        .addOnClickListener(R.id.sheetlist_item_container)
                        .setGone(R.id.sheetlist_recent_img, position == if (isSelectMode) 1 else 0)
                val sheetImg: TintImageView = helper.getView(R.id.sheetlist_item_img)
                val coverPath: String? = sheet.path
                // With no cover path or a file that no longer exists, the default image is kept
                // and tinted with the theme color; otherwise Glide loads the file.
                if (coverPath == null || !File(coverPath).exists()) {
                    sheetImg.setImageTintList(App.getInstance().getThemeColor())
                } else {
                    Glide.with(mContext).load(coverPath).into(sheetImg)
                }
            }
            // The create row clears its name text and exposes only the edit_sure button as a child
            // click.
            CREATE_SHEET -> helper.setText(R.id.sheetlist_item_name, "")
                    .addOnClickListener(R.id.edit_sure)
        }
    }

    companion object {
        const val SHEET = 0x001
        const val CREATE_SHEET = 0x002
    }

    init {
        addItemType(SHEET, R.layout.item_sheet)
        addItemType(CREATE_SHEET, R.layout.item_sheet_create)
        // Integer division: (1080 - 60) / 6 = 170 px on a 1080 px screen at density 3.
        itemHeight = (DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)) / 6
    }
}
