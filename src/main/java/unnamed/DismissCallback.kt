/*
 * Shared stateless dialog action that only dismisses the dialog it was pressed in.
 */
package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissCallback :
  QMUIDialogAction.ActionListener {
  override fun onClick(
    dialog: QMUIDialog,
    which: Int
  ) {
    dialog.dismiss()
  }
}
