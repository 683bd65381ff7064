package unnamed

import android.widget.TextView

internal class ConfirmDialogCallback(
  val callback: OneArgAction<Boolean, *>,
  val builder: AppDialog.Builder
) :
  DialogHelper.OnButtonClickListener {

  override fun onClick(
    dialog: AppDialog,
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
