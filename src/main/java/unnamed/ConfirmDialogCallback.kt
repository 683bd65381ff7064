package unnamed

import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal class ConfirmDialogCallback(
  val callback: OneArgAction<Boolean, *>,
  val builder: QMUIDialog.CheckBoxMessageDialogBuilder
) :
  QMUIDialogAction.ActionListener {

  override fun onClick(
    dialog: QMUIDialog,
    which: Int
  ) {
    val notKeepBelowByDefaultCheckBox: TextView = builder.textView
    // A disabled text view passes true; otherwise the builder's checked state is passed.
    callback.invoke(if (notKeepBelowByDefaultCheckBox.isEnabled()) builder.isChecked else true)
    dialog.dismiss()
    val batchEvents = Analytics.BatchEvents.enabledOrNull()
    batchEvents?.delete()
    AlbumArtUtil.showToast(2131624029)
  }
}
