package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Ignores the dialog and sets mode 1 on the control helper, if one exists.
 */
object PlayerRefreshAction: LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit> {
    override fun apply(p1: MaterialDialog) {
        PlayControlManager.instance.getControlHelper()?.setMode(1)
    }
}
