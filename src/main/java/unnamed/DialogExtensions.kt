/*
 * Looks up a dialog's action button by the enum's index, throwing IllegalStateException when no
 * buttons layout is attached.
 */
package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.button.DialogActionButton

fun MaterialDialog.getActionButton(which: DialogAction): DialogActionButton {
  return view.buttonsLayout?.actionButtons?.get(which.index)
      ?: throw IllegalStateException(
      "The dialog does not have an attached buttons layout."
      )
}
