package unnamed

import android.view.View
import android.widget.CheckBox
import androidx.annotation.StringRes
import androidx.core.widget.CompoundButtonCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

/**
 * Gets the check box prompt of the dialog.
 * @throws [IllegalStateException] if the buttons layout is not attached.
 */
fun MaterialDialog.getCheckBoxPrompt(): CheckBox {
  return view.buttonsLayout?.checkBoxPrompt
      ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}

/**
 * Shows the check box prompt of the dialog with its label and initial state.
 *
 * @param res A resource for the check box label, used when [text] is null.
 * @param text The text to set as the check box label.
 * @param checked The initial state of the check box.
 * @param onToggle Callback given to the check change listener.
 */

fun MaterialDialog.checkBoxPrompt(@StringRes res: Int = 0,text:String? = null,
  checked: Boolean = false,
    onToggle: OneArgAction<Boolean, Unit>?
): MaterialDialog {


  MDUtil.assertOneSet("checkBoxPrompt",text,res)
  // Does nothing if the buttons layout or its check box is missing, but the dialog is still
  // returned.
  view.buttonsLayout?.checkBoxPrompt?.apply {

    visibility = View.VISIBLE
      // A non-null text takes precedence, and res is resolved only when text is null.
      this.text = text
          ?: MDUtil.resolveString(this@checkBoxPrompt, res)
    isChecked = checked
    setOnCheckedChangeListener(ToggleListener(this@checkBoxPrompt,text,res,checked,onToggle))


      with(MDUtil) { maybeSetTextColor(
              this@checkBoxPrompt.context,
              R.attr.md_color_content
      ) }
      this@checkBoxPrompt.bodyFont?.let { this.typeface = it }


      // Index 1 holds the unchecked color and index 0 the widget color, passed to
      // createColorSelector in that order.
      val widgetColors = resolveColors(intArrayOf(R.attr.md_color_widget, R.attr.md_color_widget_unchecked))
  CompoundButtonCompat.setButtonTintList(
      this,MDUtil.createColorSelector(this@checkBoxPrompt.context, widgetColors[1], widgetColors[0])
  )
  }
  return this
}
