/*
 * Shared dialog action listener whose click only dismisses the dialog owning the action.
 */
package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DialogDismissListener : QMUIDialogAction.ActionListener {
	override fun onClick(dialog: QMUIDialog, which: Int) {
		dialog.dismiss()
	}
}
