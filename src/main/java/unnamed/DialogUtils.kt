@file:JvmName("DialogUtils")

package unnamed

import android.content.Context
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.utils.MDUtil

fun resolveThemeRes(
    context: Context,
    dialogBehavior: DialogBehavior
): Int {
    // Asks for the dark theme resource when the current theme isn't light.
    return dialogBehavior.getThemeRes(!isLightTheme(context))
}

// A dark primary text color means the current theme is light.
fun isLightTheme(context: Context): Boolean {
    return with(MDUtil) {
        resolveColor(context, attr = android.R.attr.textColorPrimary).isColorDark()
    }
}
