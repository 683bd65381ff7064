package unnamed

import android.view.View

/** Click listener for the popup's cancel button. */
class DialogCancelListener(private val dialog: OperationPopup) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is ignored; any cancel click calls dialog.dismiss().
        dialog.dismiss()
    }
}
