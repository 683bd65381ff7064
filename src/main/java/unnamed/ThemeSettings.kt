/*
 * Persists the selected theme as an integer in its own MMKV store and maps it to a theme name.
 */
package unnamed

import com.tencent.mmkv.MMKV

class ThemeSettings {

    companion object {
        private var themeKey = "theme_current"

        private val store: MMKV = MMKV.mmkvWithID("Theme")

        var themeMode: Int
            get() = store.decodeInt(themeKey, 0)
            set(value) {
                store.encode(themeKey, value)
            }

        /**
         * Mode 0, the default when nothing is stored, and unknown values get no name.
         */
        fun getThemeName(themeType: Int = themeMode) =
            when (themeType) {
                1 -> "black"
                2 -> "blue"
                3 -> "red"
                4 -> "yellow"
                else -> ""
            }

        fun isDefaultTheme(): Boolean = themeMode == 0
    }

}
