/*
 * A dialog button action that ignores the dialog and only calls the refuse callback it was given.
 */
package unnamed

import com.afollestad.materialdialogs.MaterialDialog

class RefuseCallbackAction(private val refuseCallback:PermissionHelper.RefuseCallback): LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit> {
    override fun apply(dialog: MaterialDialog) {
        refuseCallback.onRefuse()
    }
}
