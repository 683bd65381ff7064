package musicplayer.mp3.audioplayer.coolplay.colorful.view

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A tab title of the MagicIndicator tab strips that also tells [listener] when its tab is selected.
 */
class TintColorTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var listener: OnSelectedListener? = null

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        listener?.selected(index)
    }

    interface OnSelectedListener {
        fun selected(position: Int)
    }
}
