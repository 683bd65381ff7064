/*
 * Draws each Colorful item as a swatch filled with its color and shows select_circle only on the
 * row whose position equals selectedIndex.
 */
package musicplayer.mp3.audioplayer.coolplay.main.adapter

import android.graphics.drawable.GradientDrawable

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R

import unnamed.Colorful

class ColorfulAdapter : BaseQuickAdapter<Colorful, BaseViewHolder>(R.layout.item_colorful) {
    var selectedIndex = 0

    override fun convert(helper: BaseViewHolder, item: Colorful) {

        // The cast throws if the layout's background is not a GradientDrawable.
        helper.getView<ConstraintLayout>(R.id.item_colorful_small).background.apply {
            val gradientDrawable = this as GradientDrawable
            gradientDrawable.setColor(item.color)
        }

        // Changing selectedIndex does not redraw rows until the adapter is notified.
        helper.setGone(R.id.select_circle, selectedIndex == helper.adapterPosition)
    }


}
