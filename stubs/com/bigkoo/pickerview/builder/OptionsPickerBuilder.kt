// Stand-in for Android-PickerView's options picker builder (see com/bigkoo/pickerview/view/OptionsPickerView.kt).
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Only build() here; the library's builder also offers styling setters.
 */
class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    fun build(): OptionsPickerView<Any> = OptionsPickerView(context, listener)
}
