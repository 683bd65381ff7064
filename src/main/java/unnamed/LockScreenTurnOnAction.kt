package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The lock-screen prompt's "turn on" button: ignores the dialog and turns the lock-screen player
 * on, answering the prompt (mode 1), if a control helper exists.
 */
object LockScreenTurnOnAction : LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit> {
    override fun apply(dialog: MaterialDialog) {
        PlayControlManager.getControlHelper()?.enableLockScreen(1)
    }
}
