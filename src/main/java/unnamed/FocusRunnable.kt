/*
 * Moves focus to the given dialog button when run.
 */
package unnamed

import com.afollestad.materialdialogs.internal.button.DialogActionButton

class FocusRunnable(private val button: DialogActionButton) : Runnable {
    override fun run() {
        button.requestFocus()
    }

}
