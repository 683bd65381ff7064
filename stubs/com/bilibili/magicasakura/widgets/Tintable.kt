// Stand-in for MagicaSakura (bilibili's theme tinting library), which no registry here serves: the
// interface of its tint widgets, which re-apply their tint when the theme changes.
package com.bilibili.magicasakura.widgets

interface Tintable {
    /** Re-applies this view's tint. */
    fun tint()
}
