/*
 * Binds each OperationItem to an item_operation row, setting its title and icon and registering
 * the container for child clicks.
 */
package musicplayer.mp3.audioplayer.coolplay.main.pop.adapter

import com.bilibili.magicasakura.widgets.TintImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

import unnamed.OperationItem

class OperationPopAdapter(data: List<OperationItem>) : BaseQuickAdapter<OperationItem, BaseViewHolder>(R.layout.item_operation, data) {
    protected override fun convert(helper: BaseViewHolder, item: OperationItem) {
        helper.setText(R.id.filter_folder_name, item.title)
                .setImageResource(R.id.operation_img, item.imageRes)
                .addOnClickListener(R.id.item_folder_operation_container)
        val operateIcon: TintImageView = helper.getView(R.id.operation_img)
        // The icon tint is reapplied on every bind from the app's current theme color, so recycled
        // rows pick up a theme change.
        operateIcon.setImageTintList(App.getInstance().getThemeColor())
    }
}
