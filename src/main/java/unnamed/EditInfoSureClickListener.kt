/*
 * Passes the edit field's text to sureAction and dismisses the popup only when it returns true.
 */
package unnamed

import android.view.View

class EditInfoSureClickListener(private val host: EditInfoPopup) : View.OnClickListener {
  override fun onClick(v: View?) {
    if (host.sureAction(host.albumEditText.text.toString())) {
      host.dismiss()
    }
  }
}
