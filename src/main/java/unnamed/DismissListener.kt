package unnamed

/**
 * A stateless singleton, so a single instance can serve every dialog.
 */
object DismissListener: DialogAction.ActionListener {
  /**
   * Dismisses the dialog whose action was clicked.
   */
  override fun onClick(dialog: ActionDialog, which: Int) {
    dialog.dismiss()
  }
}
