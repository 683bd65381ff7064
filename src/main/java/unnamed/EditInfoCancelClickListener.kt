/*
 * On click, runs the popup's cancel action, then dismisses the popup.
 */
package unnamed

import android.view.View

class EditInfoCancelClickListener(private val popup: EditInfoPopup) : View.OnClickListener {

    override fun onClick(view: View?) {
        popup.cancelAction.invoke()
        popup.dismiss()
    }
    
}
