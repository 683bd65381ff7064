package musicplayer.mp3.audioplayer.coolplay.main.adapter

import android.graphics.drawable.GradientDrawable

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R

import unnamed.Colorful

/**
 * Works like ColorfulAdapter but inflates item_colorful_2: each swatch gets the item's color, and
 * select_circle appears only on the row at selectedIndex.
 */
class SecondColorfulAdapter : BaseQuickAdapter<Colorful, BaseViewHolder>(R.layout.item_colorful_2) {
    var selectedIndex = 0

    override fun convert(helper: BaseViewHolder, item: Colorful) {

        helper.getView<ConstraintLayout>(R.id.item_colorful_small).background.apply {
            // Throws if this layout's background is not a GradientDrawable.
            val gradientDrawable = this as GradientDrawable
            gradientDrawable.setColor(item.color)
        }

        helper.setGone(R.id.select_circle, selectedIndex == helper.adapterPosition)
    }


}
