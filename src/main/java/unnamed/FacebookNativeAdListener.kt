/*
 * Adapts Facebook native ad callbacks to an AdEventListener. Each event is tagged with the
 * Facebook platform code, and the ad's hash code serves as its id string. Load errors go only to
 * the onError lambda, and never to the listener. A successful load stops the supplied countdown
 * timer before it reports.
 */
package unnamed

import android.os.CountDownTimer

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.elrirel.ad.sea.R

class FacebookNativeAdListener(
    private val adSource: AdPlacement, private val listener: AdEventListener,
    private val onError: (String?) -> Unit,
    private val countDownTimer: CountDownTimer): NativeAdListener {
    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onError(ad: Ad, adError: AdError?) {
       // Only the message text is passed on; it is null when no AdError is given.
       onError.invoke(adError?.errorMessage)
    }

    /**
     * The countdown is cancelled before listener.onAdLoaded, so it stops once the ad is loaded.
     */
    override fun onAdLoaded(ad: Ad) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code} ${adSource.id}: ${AppContext.context.getString(R.string.prepared)}")
        countDownTimer.cancel()
        listener.onAdLoaded(AdPlatform.FACEBOOK.code, AdWrapper(ad, ad.hashCode().toString()))
    }

    override fun onAdClicked(ad: Ad) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code}:${adSource.id} ${AppContext.context.getString(R.string.clicked)}")
        // The same hash-code string that onAdLoaded gave this ad object identifies it here, so
        // clicks and impressions line up with the loaded wrapper.
        listener.onAdClicked(AdPlatform.FACEBOOK.code, ad.hashCode().toString())
    }

    override fun onLoggingImpression(ad: Ad) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code}:${adSource.id} ${AppContext.context.getString(R.string.exposure)}")
        listener.onAdShown(AdPlatform.FACEBOOK.code, ad.hashCode().toString())
    }
}
