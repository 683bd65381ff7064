package unnamed

/**
 * The lock-screen prompt's "later" button: ignores the dialog and only records the answer (mode
 * 1), if a control helper exists.
 */
object LockScreenLaterAction: LambdaBase<Unit>(1), OneArgAction<DialogController, Unit> {
    override fun apply(dialog: DialogController) {
        PlayControlManager.instance.getControlHelper()?.setMode(1)
    }
}
