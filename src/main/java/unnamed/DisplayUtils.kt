/*
 * Converts dp and sp to whole pixels and gives the screen width, reading the application's display
 * metrics on each call; the Context overload reads that context's metrics instead.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * Sizes on this screen: dp and sp in pixels, and the screen's width.
 */
object DisplayUtils {
    private val metrics get() = App.getInstance().resources.displayMetrics

    /**
     * toInt truncates, so 1.5 dp at density 2.625 gives 3.9375 and becomes 3 pixels.
     */
    fun dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()

    fun spToPx(sp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).toInt()

    fun screenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
