/*
 * Converts a dp count to pixels using this view's display density; at density 2.0, dp(8) returns
 * 16f.
 */
package unnamed

import android.util.TypedValue
import android.view.View

fun View.dp(value: Int): Float{
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
    resources.displayMetrics
  )
}
