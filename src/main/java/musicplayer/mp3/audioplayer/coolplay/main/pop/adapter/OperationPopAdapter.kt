package musicplayer.mp3.audioplayer.coolplay.main.pop.adapter

import com.bilibili.magicasakura.widgets.TintImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.app.App

import unnamed.OperationItem

/**
 * Binds an operation's title and icon to a row.
 */
class OperationPopAdapter(data: List<OperationItem>) : BaseQuickAdapter<OperationItem, BaseViewHolder>(2131427412, data) {
    protected override fun convert(helper: BaseViewHolder, item: OperationItem) {
        helper.setText(2131230940, item.title)
                .setImageResource(2131231156, item.imageRes)
                .addOnClickListener(2131231027)
        // The tint is set again on every bind, so recycled rows take the current theme color.
        val operateIcon: TintImageView = helper.getView(2131231156)
        operateIcon.setImageTintList(App.getInstance().getThemeColor())
    }
}
