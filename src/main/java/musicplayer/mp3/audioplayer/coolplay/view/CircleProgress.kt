package musicplayer.mp3.audioplayer.coolplay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * A ring that fills clockwise from the top as value goes from 0 to maxValue: the play bar's song
 * progress and the scan screen's progress.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var maxValue = 100f
    var value = 0f
        private set
    private val ringWidth = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = ringWidth }
    private val bounds = RectF()

    /** Shows value (clamped to 0..maxValue). */
    fun setValue(value: Float) {
        this.value = value.coerceIn(0f, maxValue)
        invalidate()
    }

    /** Back to an empty ring. */
    fun reset() = setValue(0f)

    override fun onDraw(canvas: Canvas) {
        bounds.set(ringWidth, ringWidth, width - ringWidth, height - ringWidth)
        paint.color = 0x33888888
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = resources.getColor(App.getInstance().themeColor, null)
        canvas.drawArc(bounds, -90f, 360f * value / maxValue, false, paint)
    }
}
