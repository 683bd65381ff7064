package unnamed

import com.tencent.mmkv.MMKV

/**
 * The player's settings screen state, kept in MMKV: the lock-screen player (on or off, and
 * whether the user has answered its prompt: mode 1), touch feedback, and the night and equalizer
 * switches that the drawer shows.
 */
class ControlHelper {
    private val store = MMKV.defaultMMKV()

    /** How many times the lock-screen setting has been answered; 0 means the prompt is still due. */
    val settingsCount: Int
        get() = store.decodeInt("lock_settings_count", 0)

    /** Night mode is the black theme. */
    val isNightMode: Boolean
        get() = ThemeSettings.getThemeName() == "black"

    val isEqualizerOn: Boolean
        get() = store.decodeBool("equalizer_state", false)

    /** 1 once the user has answered the lock-screen prompt, 0 before. */
    fun getMode(): Int = store.decodeInt("lock_mode", 0)

    fun setMode(mode: Int) {
        store.encode("lock_mode", mode)
        store.encode("lock_settings_count", settingsCount + 1)
    }

    /** Turns the lock-screen player on, answering the prompt with [mode]. */
    fun enableLockScreen(mode: Int) {
        setMode(mode)
        store.encode("lock_screen", true)
    }

    /** Whether the lock screen shows the player when the screen comes on; off until turned on. */
    fun isLockEnabled(): Boolean = store.decodeBool("lock_screen", false)

    fun toggle() {
        store.encode("lock_screen", !isLockEnabled())
    }

    fun isTouchChecked(): Boolean = store.decodeBool("touch_feedback", false)

    fun setTouchChecked(checked: Boolean) {
        store.encode("touch_feedback", checked)
    }
}
