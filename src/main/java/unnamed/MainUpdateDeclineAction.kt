package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A singleton with arity 1, matching its single dialog parameter.
 */
object MainUpdateDeclineAction : LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit>{
    /**
     * Called when the positive button of the dialog is pressed.
     *
     * @param dialog the [MaterialDialog] being used.
     */
    override fun apply(dialog: MaterialDialog) {
        // no() runs only when enabledOrNull() returns non-null.
        Analytics.UpdateEvents.enabledOrNull()?.no()
    }
}
