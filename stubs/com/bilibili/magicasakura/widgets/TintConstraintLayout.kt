// Stand-in for TintConstraintLayout, which apps add to MagicaSakura's widget package: a constraint
// layout; no tint is set on it through this stand-in, so tint() has nothing to re-apply.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class TintConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Tintable {
    override fun tint() {}
}
