/*
 * Returns the dialog's colorBackgroundFloating theme color, resolving it through the dialog on
 * each invoke.
 */
package unnamed

import androidx.annotation.ColorInt

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R

internal class BackgroundColorSupplier(val dialog: MaterialDialog) : NoArgAction<Int> {

    @ColorInt
    override fun invoke(): Int {
        return dialog.resolveColor(attrResId = R.attr.colorBackgroundFloating)
    }
}
