/*
 * Wraps a loaded ad object with a key, its current listener and that listener's owner, and a load
 * time; destroy frees the ad according to its runtime type and drops the listener.
 */
package unnamed

import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.reward.RewardedVideoAd

/**
 * The key defaults to the ad's hash code as text.
 */
class AdWrapper(val realAd: Any, val key: String = realAd.hashCode().toString()) {
    var listener: AdEventListener? = null
        private set
    var listenerOwner: String? = null
        private set
    var loadTime: Long = 0

    fun setListener(listener: AdEventListener?, listenerOwner: String) {
        this.listener = listener
        this.listenerOwner = listenerOwner
    }

    /**
     * listenerOwner keeps its value here.
     */
    fun clearListener() {
        listener = null
    }

    fun destroy() {
        when (realAd) {
            is RewardedVideoAd -> realAd.destroy(AppContext.context)
            is UnifiedNativeAd -> realAd.destroy()
            is com.facebook.ads.RewardedVideoAd -> realAd.destroy()
            is NativeAd -> realAd.destroy()
        }
        listener = null
    }

}
