/*
 * Receives a loaded AdMob native ad. It logs the ad for the placement, then cancels the given
 * timer so it can no longer fire. Finally it hands the ad to the callback, wrapped with the source
 * object's hash code as a string.
 */
package unnamed

import android.os.CountDownTimer
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.elrirel.ad.sea.R

class AdLoadedListener(
    private val placement:AdPlacement, private val timer: CountDownTimer,
    private val callback: AdEventListener,
    private val source: Any
) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        LogUtil.log(placement,AdPlatform.GOOGLE_ADMOB.code + " " + placement.placementName + ": " + AppContext.context.getString(R.string.prepared)
        )
        timer.cancel()
        callback.onAdLoaded(AdPlatform.GOOGLE_ADMOB.code, AdWrapper(ad, source.hashCode().toString()))
    }
}
