/*
 * Reports whether a button layout shows anything. A null layout gives false, and any visible
 * button gives true. With no visible buttons, the result is true only when the checkbox prompt is
 * visible.
 */
package unnamed

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

object DialogButtonsChecker {
    fun hasVisibleButtons(layout: DialogActionButtonLayout?): Boolean {
        if (layout == null) {
            return false
        }
        return if (layout.visibleButtons.isEmpty()) layout.checkBoxPrompt.visibility == android.view.View.VISIBLE else true
    }
}
