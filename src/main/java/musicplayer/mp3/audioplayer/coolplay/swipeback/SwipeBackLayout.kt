package musicplayer.mp3.audioplayer.coolplay.swipeback

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a screen's content and lets a drag that starts at the tracked edge slide it away: let go
 * past a third of the width and the screen finishes, short of that it slides back.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {
    /** How far from the edge, in pixels, a drag may start. */
    var edgeSize = (20 * resources.displayMetrics.density).toInt()
    var swipeEnabled = true
    private var edgeFlags = EDGE_LEFT
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val content: View? get() = if (childCount > 0) getChildAt(0) else null

    fun setEdgeTrackingEnabled(edgeFlags: Int) {
        this.edgeFlags = edgeFlags
    }

    /** Moves the activity's content view into this layout. */
    fun attachToActivity(activity: Activity) {
        val decor = activity.window.decorView as android.view.ViewGroup
        val decorChild = decor.getChildAt(0)
        decor.removeView(decorChild)
        addView(decorChild)
        decor.addView(this)
    }

    private fun startsAtEdge(x: Float) =
        (edgeFlags and EDGE_LEFT != 0 && x <= edgeSize) || (edgeFlags and EDGE_RIGHT != 0 && x >= width - edgeSize)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (startsAtEdge(downX) && abs(event.x - downX) > abs(event.y - downY) && abs(event.x - downX) > 8) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        val dx = event.x - downX
        val offset = if (edgeFlags and EDGE_LEFT != 0) dx.coerceAtLeast(0f) else dx.coerceAtMost(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return startsAtEdge(event.x).also { downX = event.x; downY = event.y }
            MotionEvent.ACTION_MOVE -> content?.translationX = offset
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (abs(offset) > width / 3f) {
                    content?.animate()?.translationX(if (offset > 0) width.toFloat() else -width.toFloat())
                        ?.withEndAction { (context as? Activity)?.run { finish(); overridePendingTransition(0, 0) } }?.start()
                } else {
                    content?.animate()?.translationX(0f)?.start()
                }
            }
        }
        return true
    }

    companion object {
        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 2
    }
}
