package unnamed

/**
 * A singleton with arity 1, matching its single dialog parameter.
 */
object MainUpdateDeclineAction : LambdaBase<Unit>(1), OneArgAction<DialogController, Unit>{
    /**
     * Called when the positive button of the dialog is pressed.
     *
     * @param dialog the [DialogController] being used.
     */
    override fun apply(dialog: DialogController) {
        // no() runs only when enabledOrNull() returns non-null.
        Analytics.UpdateEvents.enabledOrNull()?.no()
    }
}
