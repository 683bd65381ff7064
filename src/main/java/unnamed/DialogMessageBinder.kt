package unnamed

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

/** Writes the resolved message into the TextView. */
class DialogMessageBinder(private val dialog: MaterialDialog, private val messageTextView: TextView) {
    var useTint: Boolean = false

    /** Sets the message text; if null, resolves it from the given resource id. */
    fun setMessage(integer: Int?, sequence: CharSequence?) {
        // An explicit sequence wins over the resource id; useTint only matters when resolving the
        // id.
        messageTextView.text = sequence
            ?: MDUtil.resolveString(
                dialog,
                integer,
                html = useTint
            )
    }
}
