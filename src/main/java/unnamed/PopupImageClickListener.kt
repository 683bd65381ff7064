/*
 * Hands the clicked view to imageAction as an ImageView; the cast fails for null or other views.
 */
package unnamed

import android.view.View
import android.widget.ImageView

class PopupImageClickListener(private val host: EditInfoPopup) : View.OnClickListener {
  override fun onClick(v: View?) {
    host.imageAction(v as ImageView)
  }
}
