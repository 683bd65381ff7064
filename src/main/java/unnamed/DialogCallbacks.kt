/*
 * Calls every callback in list order with the same dialog.
 */
package unnamed

import com.afollestad.materialdialogs.MaterialDialog

internal fun List<OneArgAction<MaterialDialog, Unit>>.invokeAll(dialog: MaterialDialog) {
  forEach { callback -> callback.apply(dialog) }
}
