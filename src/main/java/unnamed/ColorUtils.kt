/*
 * Color helpers. Two MaterialDialog extensions resolve theme attributes or color resources against
 * the dialog's window context through MDUtil, and withAlpha rebuilds a color with a new alpha.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

@ColorInt
fun MaterialDialog.resolveColor(
    @AttrRes attrResId: Int? = null,
    @ColorRes colorResId: Int? = null,
    default: (() -> Int)? = null
): Int =
   MDUtil.resolveColor(this.windowContext, attr = attrResId, res = colorResId, fallback = default)

fun MaterialDialog.resolveColors(@AttrRes attrs: IntArray, color: ((value: Int) -> Int)? = null) =
                MDUtil.resolveColors(this.windowContext, attrs, color)

/**
 * alpha is a percentage of a value, where 1 is 100%, and 0 is 0%.
 */
@ColorInt
fun withAlpha(@ColorInt color:Int, alpha: Float): Int {
    // The fraction is truncated and not clamped here: alpha 0.5 gives (255*0.5).toInt() = 127.
    val alphaInt = (255 * alpha).toInt()
    return Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color))
}
