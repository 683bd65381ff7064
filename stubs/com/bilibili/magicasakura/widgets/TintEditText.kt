// Stand-in for MagicaSakura's TintEditText: an AppCompat edit text; no tint is set on it through this
// stand-in, so tint() has nothing to re-apply (subclasses add their own).
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class TintEditText : AppCompatEditText, Tintable {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun tint() {}
}
