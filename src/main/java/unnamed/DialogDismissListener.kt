package unnamed

object DialogDismissListener : CommonDialogBuilder.OnClickListener {
	/**
	 * The button index is ignored, and every click simply dismisses the dialog.
	 */
	override fun onClick(dialog: CommonDialog, which: Int) {
		dialog.dismiss()
	}
}
