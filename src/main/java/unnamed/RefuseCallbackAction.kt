package unnamed

/**
 * Ignores the dialog and forwards to onRefuse; serves as the negative-button action.
 */
class RefuseCallbackAction(private val refuseCallback:PermissionHelper.RefuseCallback): LambdaBase<Unit>(1), OneArgAction<DialogController, Unit> {
    override fun apply(dialog: DialogController) {
        refuseCallback.onRefuse()
    }
}
