/*
 * Same behavior as NoHintSaver: writes noHintValue or 0 under no_hint, and reports noMore only
 * when the choice is true.
 */
package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV

/** Persists the user's "don't hint again" choice. */
class NoHintToggle(private val noHintValue: Int) : OneArgAction<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            Analytics.UpdateEvents.enabledOrNull()?.noMore()
        }
        Log.i("no_hint", "$it")
        MMKV.defaultMMKV().encode("no_hint", if (it) noHintValue else 0)
    }
}
