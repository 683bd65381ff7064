package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * Runs when an interstitial's turn is over: shown and closed, failed, or not shown at all. After
 * the splash's turn the time is stored under "splash_last_time", so that the next interstitial of
 * that kind waits its "splash_between" gap from now.
 */
class InterstitialFinishAction(private val isSplash: Boolean) : () -> Unit {
    override fun invoke() {
        Log.i("InterAdHelper", "finish, splash: $isSplash")
        if (isSplash) {
            MMKV.defaultMMKV().encode("splash_last_time", System.currentTimeMillis())
        }
    }
}
