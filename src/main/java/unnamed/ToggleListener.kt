/*
 * Forwards each new checked state to the optional event lambda, and does nothing when that lambda
 * is null.
 */
package unnamed

import android.widget.CompoundButton
import com.afollestad.materialdialogs.MaterialDialog

class ToggleListener(private val dialog: MaterialDialog, private val which: String?, private val position:Int, private val isGroup:Boolean, private val event:((Boolean) -> Unit)?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(cb: CompoundButton?, check: Boolean) {

        event?.invoke(check)
    }

}
