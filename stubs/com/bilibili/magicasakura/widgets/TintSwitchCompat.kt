// Stand-in for MagicaSakura's TintSwitchCompat: an AppCompat switch; no tint is set on it through
// this stand-in, so tint() has nothing to re-apply.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

open class TintSwitchCompat(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs), Tintable {
    override fun tint() {}
}
