/*
 * Binds each string to an item_envir row: the text goes into the name view, and the row container
 * is registered for child clicks so the host handles taps.
 */
package musicplayer.mp3.audioplayer.coolplay.main.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R

class EnvirPopAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_envir, data) {
    protected override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.item_timechoose_operation_name, item).addOnClickListener(R.id.item_timechoose_operation_container)
    }
}
