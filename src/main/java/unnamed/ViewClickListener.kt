package unnamed

import android.view.View

class ViewClickListener(private val presenter: InputBottomPopup) : View.OnClickListener {
  /**
   * The clicked view is ignored; any click calls confirm.
   */
  override fun onClick(it: View?) {
    presenter.confirm()
  }
}
