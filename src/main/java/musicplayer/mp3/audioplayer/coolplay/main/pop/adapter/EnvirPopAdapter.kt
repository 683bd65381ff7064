package musicplayer.mp3.audioplayer.coolplay.main.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Binds each string to a row's text view and makes one child view clickable.
 */
class EnvirPopAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(2131427407, data) {
    protected override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(2131231036, item).addOnClickListener(2131231035)
    }
}
