package unnamed

import android.text.TextUtils

object StringUtils {
    /** True for null and for no characters. */
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
