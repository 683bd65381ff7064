/*
 * Returns the theme's colorPrimary, resolved through MDUtil from the given context, passed to
 * withAlpha with 0.12f on each invocation.
 */
package unnamed

import android.content.Context
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

class PrimaryColorProvider(private val context: Context) : () -> Int {

    override fun invoke(): Int {
        return withAlpha(MDUtil.resolveColor(context, null, R.attr.colorPrimary, null), 0.12f)
    }
}
