package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

  /**
   * Loads the typeface given by the font resource [font], or else by the
   * font resource that the theme attribute [attr] points to.
   */
  fun MaterialDialog.resolveTypeface(
    font: Int? = null,
    attr: Int? = null
  ): Typeface? {
    MDUtil.assertOneSet("font", attr, font)
    // When both are set, font wins over attr.
    return when {
      // Font preferred, attr preferred second
      font != null -> windowContext.loadTypeface(font)
      attr != null -> {
        val reference = windowContext.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
          val resId = reference.getResourceId(0, 0)
          // A resource id of 0 means the attribute does not resolve to a font.
          if (resId == 0) return null
          windowContext.loadTypeface(resId)
        } finally {
          // Runs after the early return too, so the TypedArray is always recycled.
          reference.recycle()
        }
      }
      else -> throw IllegalArgumentException("Required value was null.")
    }
  }

/**
 * Any Throwable from loading the font is printed and turned into null.
 */
fun Context.loadTypeface(
  resId: Int
): Typeface? {
  return try {
    ResourcesCompat.getFont(this, resId)
  } catch (t: Throwable) {
    t.printStackTrace()
    null
  }
}
