/*
 * Supplies a pull-to-refresh header for the SmartRefresh RefreshLayout, built from one inflated
 * layout placed inside this LinearLayout at full width, 80 dp tall, with 10 dp side and top
 * margins. The refresh layout reaches it through getView, which returns the view itself, and moves
 * it according to getSpinnerStyle. Since every drag, move, release and state callback is empty,
 * the header looks the same through the whole refresh, and onFinish only sets how long it stays
 * before closing.
 */
package musicplayer.mp3.audioplayer.coolplay.smart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import musicplayer.mp3.audioplayer.coolplay.R

import unnamed.DisplayUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * Header for a RefreshLayout that only shows the inflated card; drag progress, colors and state
 * changes are ignored.
 */
class FilterHeader : LinearLayout, RefreshHeader {

    /**
     * Both shorter constructors forward to the three-argument one, so the inflation below runs
     * whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with a null root and attachToRoot false drops the layout root's own layout_
        // attributes, so the params built next decide its size.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_header, null, false)
        // Height is a fixed 80 dp converted to pixels; width fills this LinearLayout.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(80f))
        layoutParams.leftMargin = DisplayUtils.dpToPx(10f)
        layoutParams.rightMargin = DisplayUtils.dpToPx(10f)
        layoutParams.topMargin = DisplayUtils.dpToPx(10f)
        addView(view, layoutParams)
    }

    /**
     * The result is the delay in milliseconds before the header closes; success is not read, so
     * failed and successful refreshes both wait 500.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 500
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate
    }


    override fun onHorizontalDrag(percent: Float, offset: Int, extendHeight: Int) {

    }


    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false tells the refresh layout this header takes no horizontal drags, so the
        // empty onHorizontalDrag above is not relied on.
        return false
    }


    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {

    }


    override fun onReleased(refreshLayout: RefreshLayout, offset: Int, headerHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, headerHeight: Int, extendHeight: Int) {

    }


    override fun onStartAnimator(refreshLayout: RefreshLayout, headerHeight: Int, extendHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

}
