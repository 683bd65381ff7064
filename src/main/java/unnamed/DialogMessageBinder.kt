package unnamed

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

/** Writes the resolved message into the TextView. */
class DialogMessageBinder(private val dialog: MaterialDialog, private val messageTextView: TextView) {
    var html: Boolean = false

    /** Sets the message text; if null, resolves it from the given resource id. */
    fun setMessage(res: Int?, text: CharSequence?) {
        // An explicit text wins over the resource id; html only matters when resolving the id.
        messageTextView.text = text
            ?: MDUtil.resolveString(
                dialog,
                res,
                html = html
            )
    }
}
