/*
 * Shows shutdown-timer choices from a list of minute values, with the row at selectedIndex marked;
 * the first row reads "close", the last "CUSTOM", and each other row reads its number followed by
 * "MIN".
 */
package musicplayer.mp3.audioplayer.coolplay.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mmkv.MMKV

import musicplayer.mp3.audioplayer.coolplay.R

class ChooseTimeAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_choose_time, data) {

    // Preselects the stored shutdown time; values not in the list map to the last (custom) entry
    var selectedIndex: Int = run {
        val shutDownTime = MMKV.defaultMMKV().decodeInt("shut_down_time", -1)
        if (shutDownTime != -1) {
            // A stored 1800 divides evenly and becomes 30, whose index is used if 30 is in the
            // list; a stored 1830 goes straight to the last row. With no stored value (-1), row 0
            // is used.
            if (shutDownTime % 60 == 0) {
                data.indexOf(shutDownTime / 60).takeIf {
                    it >= 0
                } ?: data.size - 1
            } else {
                data.size - 1
            }
        } else {
            0
        }
    }


    override fun convert(helper: BaseViewHolder, item: Int) {
        convertTimeItem(helper, item)
    }


    private fun convertTimeItem(helper: BaseViewHolder, item: Int) {
        helper
                .setText(
                        R.id.choose_txt,
                        when (helper.adapterPosition) {
                            // Labels depend on position alone, so the values of the first and last
                            // items are never displayed.
                            0 -> "close"
                            data.size - 1 -> "CUSTOM"
                            else -> "$item" + "MIN"
                        }
                )
                .setGone(R.id.choose_no_icon, selectedIndex == helper.adapterPosition)
    }

}
