// Stand-in for MagicaSakura's TintImageView: an AppCompat image view whose image can be tinted by a
// colour resource; tint() applies that resource again. A new image comes untinted, as in the library.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

open class TintImageView : AppCompatImageView, Tintable {
    /** The colour resource the image is tinted with, 0 for none. */
    private var imageTintRes = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Tints the current image with the colour (or colour state list) resource [colorRes]. */
    fun setImageTintList(@ColorRes colorRes: Int) {
        imageTintRes = colorRes
        applyImageTint()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        imageTintRes = 0
        super.setImageDrawable(drawable)
    }

    override fun tint() {
        applyImageTint()
    }

    private fun applyImageTint() {
        if (imageTintRes == 0) return
        drawable?.mutate()?.setTintList(ContextCompat.getColorStateList(context, imageTintRes))
        invalidate()
    }
}
