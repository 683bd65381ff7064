/*
 * On each click, runs the supplied action first and then dismisses the popup.
 */
package unnamed

import android.view.View

class ConfirmCancelClickListener(private val host: ConfirmPopup, private val action: NoArgAction<*>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        action.invoke()
        host.dismiss()
    }
}
