package unnamed

import android.view.View

class InputPopupCancelClickListener(private val presenter: InputBottomPopup) : View.OnClickListener {
  /**
   * The clicked view is ignored; any click closes the popup.
   */
  override fun onClick(it: View?) {
    presenter.dismiss()
  }
}
