// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which no registry here
// serves: a column of items drawn round the selected one. A drag or a fling turns it; it stops on a
// whole item and reports that item to its listener.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class WheelView(context: Context) : View(context) {
    /** What turned the wheel: a drag, or a fling that goes on past where the finger left. */
    enum class ACTION { DAGGLE, FLING }

    internal var items: List<*> = emptyList<Any>()
    internal var currentItem = 0
    internal var onItemSelectedListener: (Int) -> Unit = {}

    /** How far the wheel is turned from [currentItem], in pixels; positive shows earlier items. */
    private var offset = 0f
    private var flingItems = 0
    private val itemHeight = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
    }
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            offset = (offset - distanceY).coerceIn(-(items.size - 1 - currentItem) * itemHeight, currentItem * itemHeight)
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // About a tenth of a second's worth of the fling's speed, in items.
            flingItems = (velocityY * 0.1f / itemHeight).roundToInt()
            smoothScroll(ACTION.FLING)
            return true
        }
    })

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (itemHeight * ROWS).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val middle = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(0f, middle - itemHeight / 2, width.toFloat(), middle - itemHeight / 2, paint)
        canvas.drawLine(0f, middle + itemHeight / 2, width.toFloat(), middle + itemHeight / 2, paint)
        for (row in -ROWS / 2 - 1..ROWS / 2 + 1) {
            val index = currentItem + row
            if (index !in items.indices) continue
            val y = middle + row * itemHeight + offset
            paint.color = if (Math.abs(y - middle) < itemHeight / 2) Color.BLACK else Color.GRAY
            canvas.drawText(items[index].toString(), width / 2f, y + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestures.onTouchEvent(event) && event.actionMasked == MotionEvent.ACTION_UP) smoothScroll(ACTION.DAGGLE)
        return true
    }

    /** Stops the wheel on the whole item nearest to where it was turned, and reports that item. */
    fun smoothScroll(action: ACTION) {
        val turned = (offset / itemHeight).roundToInt() + if (action == ACTION.FLING) flingItems else 0
        currentItem = (currentItem - turned).coerceIn(0, Math.max(items.size - 1, 0))
        offset = 0f
        flingItems = 0
        invalidate()
        onItemSelected()
    }

    fun onItemSelected() {
        onItemSelectedListener(currentItem)
    }

    private companion object {
        const val ROWS = 5
    }
}
