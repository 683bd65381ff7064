// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: an options
// picker that shows one wheel for each list of items given in a dialog at the bottom of the screen,
// and on confirm reports the index picked on each wheel to its listener.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.view.WheelView

class OptionsPickerView<T>(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var lists: List<List<T>?> = emptyList()

    /** Up to three lists, each on a wheel of its own; a null list has no wheel. */
    fun setNPicker(options1Items: List<T>?, options2Items: List<T>?, options3Items: List<T>?) {
        lists = listOf(options1Items, options2Items, options3Items)
    }

    fun show() {
        val dialog = Dialog(context)
        val picked = IntArray(3)
        val wheels = LinearLayout(context)
        lists.forEachIndexed { column, items ->
            if (items == null) return@forEachIndexed
            wheels.addView(WheelView(context).apply {
                this.items = items
                onItemSelectedListener = { picked[column] = it }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val bar = LinearLayout(context)
        bar.addView(button("Cancel").apply { setOnClickListener { dialog.dismiss() } },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(button("Confirm").apply {
            gravity = Gravity.END
            setOnClickListener { v ->
                dialog.dismiss()
                listener.onOptionsSelect(picked[0], picked[1], picked[2], v)
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar)
            addView(wheels)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    private fun button(text: String) = TextView(context).apply {
        this.text = text
        textSize = 16f
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
}
