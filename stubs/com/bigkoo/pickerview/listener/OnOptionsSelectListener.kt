// Stand-in for Android-PickerView's options listener (see com/bigkoo/pickerview/view/OptionsPickerView.kt).
package com.bigkoo.pickerview.listener

import android.view.View

interface OnOptionsSelectListener {
    /** The index picked on each wheel (0 for a wheel not shown), on confirm; [v] is the confirm button. */
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
