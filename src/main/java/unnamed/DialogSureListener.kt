/*
 * Handles a click on ConfirmPopup's sure button by running the callback first and then dismissing,
 * so the callback runs while the popup is still open.
 */
package unnamed

import android.view.View

internal class DialogSureListener (
        private val dialog: ConfirmPopup,
        private val sureCall: NoArgAction<Unit>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sureCall.invoke()
        dialog.dismiss()
    }
}
