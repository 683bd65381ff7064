/*
 * Forwards each click on the view to its owner's handleClick, whichever view was clicked.
 */
package unnamed

import android.view.View

class ActionClickListener(val owner: ItemPopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.handleClick()
    }
}
