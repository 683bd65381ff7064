package unnamed

import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * Tells the screens that follow the theme (Main1Activity.refreshTheme) that it changed, with the
 * same "<theme>_<second colour>" message that the themes screen sends when it closes.
 */
object ThemeNotifier {
    fun notifyThemeChanged() {
        EventBus.getDefault().post(ThemeWrapper("${ThemeSettings.themeMode}_${MMKV.defaultMMKV().decodeInt("second_theme_color", 0)}"))
    }
}
