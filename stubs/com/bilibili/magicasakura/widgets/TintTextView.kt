// Stand-in for MagicaSakura's TintTextView: an AppCompat text view; no tint is set on it through
// this stand-in, so tint() has nothing to re-apply.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class TintTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), Tintable {
    override fun tint() {}
}
