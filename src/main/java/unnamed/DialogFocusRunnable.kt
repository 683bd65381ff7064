/*
 * Gives focus to one dialog action button when run, so focus can be requested from a posted task.
 */
package unnamed

import com.afollestad.materialdialogs.internal.button.DialogActionButton

internal class DialogFocusRunnable(
    private val button: DialogActionButton
) : Runnable {

    override fun run() {
        button.requestFocus()
    }
}
