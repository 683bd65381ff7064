package unnamed

/**
 * Ignores the dialog and sets mode 1 on the control helper, if one exists.
 */
object LockScreenLaterAction: LambdaBase<Unit>(1), OneArgAction<DialogController, Unit> {
    override fun apply(p1: DialogController) {
        PlayControlManager.instance.getControlHelper()?.setMode(1)
    }
}
