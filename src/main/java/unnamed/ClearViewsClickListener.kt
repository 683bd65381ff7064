/*
 * Click listener that removes every child view from the given container, whichever view was
 * clicked.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ClearViewsClickListener(private val container: ViewGroup): View.OnClickListener {
    override fun onClick(view: View?) {
        container.removeAllViews()
    }
}
