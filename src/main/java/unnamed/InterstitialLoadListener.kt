/*
 * Handles one interstitial ad cycle. It either shows a loaded ad through adShower or, in
 * preload-only mode, treats the load as finished without showing it. closeAction runs on close, on
 * failure and on a preload-only load, so callers always get a signal to resume. After a close, and
 * after a failure that is not preload-only, another interstitial is preloaded.
 */
package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV

class InterstitialLoadListener : AdEventListener {

    private val saveLastTime: Boolean
    private val closeAction: () -> Unit
    private val failAction: () -> Unit
    private val preloadOnly: Boolean
    private val adShower: InterstitialAdShower

    constructor(
        saveLastTime: Boolean,
        closeAction: () -> Unit,
        failAction: () -> Unit,
        preloadOnly: Boolean,
        adShower: InterstitialAdShower
    ) {
        this.saveLastTime = saveLastTime
        this.closeAction = closeAction
        this.failAction = failAction
        this.preloadOnly = preloadOnly
        this.adShower = adShower
    }

    override fun onAdClosed(channel: String, key: String, other: Any) {
        Log.i("InterAdHelper", "onAdClose")
        // The close time is stored as epoch milliseconds under common_last_time in the default
        // MMKV store, and only when saveLastTime is set.
        if (saveLastTime) {
            MMKV.defaultMMKV().encode("common_last_time", System.currentTimeMillis())
        }
        // The closed ad is looked up by its key and destroyed before the next preload; a key with
        // no matching ad is skipped.
        val ad = InterstitialAdManager.interstitialHelper.findAd(key)
        ad?.destroy()
        closeAction()
        InterstitialAdManager.preloadInterstitial()
    }

    override fun onAdShown(channel: String, key: String) {
        Log.i("InterAdHelper", "onAdShow")
        Analytics.AdEvents.enabledOrNull()?.also {
            it.interstitialExhibition()
        }
    }

    override fun onAdDismissed(channel: String, key: String) {
        Log.i("InterAdHelper", "onAdDismissed")
    }

    override fun onAdClicked(channel: String, key: String) {
        Log.i("InterAdHelper", "onAdClick")
    }

    override fun onAdFailed(channel: String?, key: String) {
        Log.i("InterAdHelper", "onAdFailed")
        // Both callbacks run on failure, close first. Preload-only listeners start no new preload
        // here, so a failed preload is not retried from this listener.
        closeAction()
        failAction()
        if (!preloadOnly) InterstitialAdManager.preloadInterstitial()
    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Log.i("InterAdHelper", "onAdLoaded")
        // A preload-only load calls failAction before closeAction, the reverse of the order in
        // onAdFailed, and never shows the ad.
        if (preloadOnly) {
            failAction()
            closeAction()
            return
        }
        adShower.apply(adWrapper)
    }
}
