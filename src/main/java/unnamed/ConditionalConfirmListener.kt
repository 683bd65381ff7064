package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * Reads the checkbox state from the builder at the moment of the click.
 */
class ConditionalConfirmListener(val callback: OneArgAction<Boolean, Unit>, val builder: QMUIDialog.CheckBoxMessageDialogBuilder) : QMUIDialogAction.ActionListener{

    /**
     * Passes the check box state to [callback] (or true while its text is disabled)
     * and dismisses the dialog.
     */
    override fun onClick(dialog: QMUIDialog, which: Int) {
        // The callback runs before the dialog is dismissed.
        callback.apply(if (builder.textView.isEnabled) builder.isChecked else true)
        dialog.dismiss()
    }
}
