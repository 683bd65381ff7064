/*
 * One bubble TextView and one params object serve every drag: placeBubble updates both on each
 * progress change, and the companion's getters let BubbleAnimatorListener reach them.
 */
package musicplayer.mp3.audioplayer.coolplay.view.seekbar

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import unnamed.BubbleAnimatorListener

/**
 * A seek bar that shows its value in a bubble above the thumb while it is dragged. The bubble is
 * added to the window's content when its fade-in starts (BubbleAnimatorListener) and removed when
 * the drag ends.
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private val bubbleView = TextView(context).apply { setBackgroundColor(0xDD333333.toInt()); setTextColor(0xFFFFFFFF.toInt()); setPadding(16, 8, 16, 8) }
    private val bubbleLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
    private val bubbleParent: ViewGroup? get() = (context as? Activity)?.findViewById(android.R.id.content)

    init {
        // The bar relies on this single listener; a caller's setOnSeekBarChangeListener replaces
        // it and the bubble stops.
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar) {
                placeBubble()
                ObjectAnimator.ofFloat(bubbleView, "alpha", 0f, 1f).apply { addListener(BubbleAnimatorListener(this@BubbleSeekBar)) }.start()
            }

            override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) = placeBubble()

            override fun onStopTrackingTouch(bar: SeekBar) {
                (bubbleView.parent as? ViewGroup)?.removeView(bubbleView)
            }
        })
    }

    private fun placeBubble() {
        bubbleView.text = progress.toString()
        val at = IntArray(2).also { getLocationInWindow(it) }
        val span = width - paddingLeft - paddingRight
        // With width 300, 20 px padding each side, min 0, max 100 and progress 50, span is 260 and
        // the bubble's left edge sits 20 + 130 px right of the bar; maxOf(1, …) avoids dividing by
        // zero on an empty range.
        bubbleLayoutParams.leftMargin = at[0] + paddingLeft + span * (progress - min) / maxOf(1, max - min)
        // 8 px above the bar, clamped so it never goes above the window's top.
        bubbleLayoutParams.topMargin = maxOf(0, at[1] - bubbleView.height - 8)
        // A bubble not yet in the window has nothing to relayout.
        if (bubbleView.parent != null) bubbleView.requestLayout()
    }

    companion object {
        /**
         * Falls back to the bar's root view when the context is not an Activity.
         */
        @JvmStatic
        fun getBubbleParent(bar: BubbleSeekBar): ViewGroup = bar.bubbleParent ?: bar.rootView as ViewGroup

        @JvmStatic
        fun getBubbleView(bar: BubbleSeekBar) = bar.bubbleView

        @JvmStatic
        fun getBubbleLayoutParams(bar: BubbleSeekBar) = bar.bubbleLayoutParams
    }
}
