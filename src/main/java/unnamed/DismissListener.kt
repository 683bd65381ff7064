package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * A stateless singleton, so a single instance can serve every dialog.
 */
object DismissListener: QMUIDialogAction.ActionListener {
  /**
   * Dismisses the dialog whose action was clicked.
   */
  override fun onClick(dialog: QMUIDialog, which: Int) {
    dialog.dismiss()
  }
}
