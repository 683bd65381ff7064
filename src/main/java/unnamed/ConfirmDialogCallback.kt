/*
 * Dialog action that reports the checkbox choice, dismisses the dialog, deletes pending batch
 * events when that analytics object exists, and shows a done toast.
 */
package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import musicplayer.mp3.audioplayer.coolplay.R

internal class ConfirmDialogCallback(
  val callback: OneArgAction<Boolean, *>,
  val builder: QMUIDialog.CheckBoxMessageDialogBuilder
) :
  QMUIDialogAction.ActionListener {

  override fun onClick(
    dialog: QMUIDialog,
    which: Int
  ) {
    // When the checkbox text is disabled, true is passed and the checkbox state is ignored.
    callback.invoke(if (builder.textView.isEnabled()) builder.isChecked else true)
    dialog.dismiss()
    Analytics.BatchEvents.enabledOrNull()?.delete()
    AlbumArtUtil.showToast(R.string.delete_done)
  }
}
