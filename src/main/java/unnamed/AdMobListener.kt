/*
 * Bridges Google AdMob callbacks into the app's ad bookkeeping. On load it cancels the timer it
 * was given, logs, and reports the ad to the AdEventListener as loaded (wrapped in an AdWrapper)
 * and then at once as shown. On open it reports a click, and on failure it logs and passes the
 * error code to the callback as a string. Clicks, closes, impressions and leaving the app do
 * nothing.
 */
package unnamed

import android.os.CountDownTimer
import com.google.android.gms.ads.AdListener
import com.elrirel.ad.sea.R

internal class AdMobListener(
        private val adInfo: AdPlacement,
        private val timer: CountDownTimer,
        private val adCache: AdEventListener,
        private val adKey: Any,
        private val callback: OneArgAction<String, Unit>
) : AdListener(){

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(errorCode: Int) {
        LogUtil.error(this,AdPlatform.GOOGLE_ADMOB.code + ": " + adInfo.placementName + " " + AppContext.context.getString(R.string.failed))
        callback(errorCode.toString())
    }

    override fun onAdImpression() {
    }

    override fun onAdLeftApplication() {
    }

    override fun onAdOpened() {
        LogUtil.info(this,AdPlatform.GOOGLE_ADMOB.code + ": " + adInfo.placementName + " " + AppContext.context.getString(R.string.clicked))
        // The key's hash code is the ad id here and in onAdLoaded, so the click and load reports
        // refer to the same ad.
        adCache.onAdClicked(AdPlatform.GOOGLE_ADMOB.code,adKey.hashCode().toString())
    }

    override fun onAdLoaded() {
        // Cancelling first means the timer passed in does not keep running once the ad has
        // arrived.
        timer.cancel()
        LogUtil.info(this,AdPlatform.GOOGLE_ADMOB.code + ":" + adInfo.placementName + " " + AppContext.context.getString(R.string.prepared))
        adCache.onAdLoaded(AdPlatform.GOOGLE_ADMOB.code, AdWrapper(adKey,adKey.hashCode().toString()))
        LogUtil.info(this,AdPlatform.GOOGLE_ADMOB.code + ": " + adInfo.placementName + " " + AppContext.context.getString(R.string.exposure))
        adCache.onAdShown(AdPlatform.GOOGLE_ADMOB.code,adKey.hashCode().toString())
    }
}
