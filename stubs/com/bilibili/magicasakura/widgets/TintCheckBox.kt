// Stand-in for MagicaSakura's TintCheckBox: an AppCompat check box; no tint is set on it through
// this stand-in, so tint() has nothing to re-apply.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

open class TintCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs), Tintable {
    override fun tint() {}
}
