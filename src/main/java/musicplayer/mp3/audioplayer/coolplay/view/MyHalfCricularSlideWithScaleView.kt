package musicplayer.mp3.audioplayer.coolplay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.app.App
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * A knob on the upper half of a circle with a scale of ticks, from 0 at the left end to max at the
 * right end (the equalizer's bass and virtualizer strength, 0 to 1000). Dragging along the arc
 * moves it and reports the new value to the slide listener.
 */
class MyHalfCricularSlideWithScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnSlideListener {
        fun onValueChanged(value: Int)
    }

    var max = 1000
    var realShowProgress = 0f
        private set
    private var listener: OnSlideListener? = null
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density }
    private val arc = RectF()

    fun setValueChangeListener(listener: OnSlideListener?) {
        this.listener = listener
    }

    fun setRealShowProgress(value: Int) {
        realShowProgress = value.coerceIn(0, max).toFloat()
        invalidate()
    }

    private val radius get() = minOf(width / 2f, height.toFloat()) - 12 * density
    private val centerY get() = height - 6 * density

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        arc.set(cx - radius, centerY - radius, cx + radius, centerY + radius)
        paint.style = Paint.Style.STROKE
        paint.color = 0x55888888
        canvas.drawArc(arc, 180f, 180f, false, paint)
        for (tick in 0..10) {
            val angle = Math.PI * (1 + tick / 10.0)
            val inner = radius - 8 * density
            canvas.drawLine(cx + (inner * cos(angle)).toFloat(), centerY + (inner * sin(angle)).toFloat(),
                cx + (radius * cos(angle)).toFloat(), centerY + (radius * sin(angle)).toFloat(), paint)
        }
        paint.color = resources.getColor(App.getInstance().themeColor, null)
        val sweep = 180f * realShowProgress / max
        canvas.drawArc(arc, 180f, sweep, false, paint)
        val angle = Math.toRadians(180.0 + sweep)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx + (radius * cos(angle)).toFloat(), centerY + (radius * sin(angle)).toFloat(), 8 * density, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
                // The angle from the left end of the arc, 0 to 180 degrees, below the centre clamped to an end.
                val degrees = Math.toDegrees(atan2((centerY - event.y).toDouble(), (event.x - width / 2f).toDouble()))
                val fromLeft = if (degrees < 0) (if (degrees < -90) 0.0 else 180.0) else 180 - degrees
                setRealShowProgress((max * fromLeft / 180).toInt())
                if (event.action == MotionEvent.ACTION_UP) listener?.onValueChanged(realShowProgress.toInt())
            }
        }
        return true
    }
}
