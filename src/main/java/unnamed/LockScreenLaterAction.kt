package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The lock-screen prompt's "later" button: ignores the dialog and only records the answer (mode
 * 1), if a control helper exists.
 */
object LockScreenLaterAction: LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit> {
    override fun apply(dialog: MaterialDialog) {
        PlayControlManager.instance.getControlHelper()?.setMode(1)
    }
}
