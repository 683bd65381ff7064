// Stand-in for SmartRefreshLayout's RefreshHeader: a view shown above the content while the user
// pulls it down, told of the drag and of the refresh's progress.
package com.scwang.smartrefresh.layout.api

import android.view.View
import androidx.annotation.ColorInt
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

interface RefreshHeader {
    fun getView(): View

    fun getSpinnerStyle(): SpinnerStyle

    fun setPrimaryColors(@ColorInt vararg colors: Int)

    fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int)

    fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)

    fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int)

    fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int)

    /** The refresh is over; returns how long (ms) the header stays before it goes. */
    fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int

    fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int)

    fun isSupportHorizontalDrag(): Boolean

    fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState)
}
