package unnamed

/**
 * Shared stateless listener that dismisses the dialog whichever button was clicked.
 */
internal object DismissCallback :
  DialogHelper.OnButtonClickListener {
  override fun onClick(
    dialog: AppDialog,
    which: Int
  ) {
    dialog.dismiss()
  }
}
