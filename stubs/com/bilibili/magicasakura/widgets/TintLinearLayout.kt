// Stand-in for MagicaSakura's TintLinearLayout: a linear layout; no tint is set on it through this
// stand-in, so tint() has nothing to re-apply.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class TintLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), Tintable {
    override fun tint() {}
}
