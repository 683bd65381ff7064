/*
 * Returns true for every touch, so each event counts as handled.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

object TouchConsumer : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
