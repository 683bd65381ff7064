/*
 * On click, forwards the click to the layout's action button at the action's index, so that
 * button's own handler runs.
 */
package unnamed

import android.view.View
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

class DialogButtonClickListener internal constructor(private val layout: DialogActionButtonLayout, private val action: DialogAction) : View.OnClickListener {

    override fun onClick(v: View) {
        layout.actionButtons[action.index].performClick()
    }
}
