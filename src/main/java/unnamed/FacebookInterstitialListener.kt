/*
 * Adapts Facebook interstitial callbacks to an AdEventListener. Each callback is tagged with the
 * FACEBOOK platform code and uses the ad's hashCode as the ad code, and most callbacks also log
 * the placement name. A load cancels the timer before the wrapped ad is passed on. Errors reach
 * onError as "code:message", so a null error gives "null:null". A null ad at impression reports
 * code "0". Display events are ignored.
 */
package unnamed

import android.os.CountDownTimer
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.elrirel.ad.sea.R

class FacebookInterstitialListener(
    private val adRegistry: AdPlacement,
    private val listener: AdEventListener,
    private val onError: OneArgAction<String, Unit>,
    private val timer: CountDownTimer
) : InterstitialAdListener{
    override fun onError(ad: Ad?, adError: AdError?) {
        onError.apply("${adError?.errorCode}:${adError?.errorMessage}")
    }

    override fun onAdClicked(ad: Ad) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code}:${adRegistry.placementName} ${AppContext.context.getString(R.string.clicked)}")
        listener.onAdClicked(AdPlatform.FACEBOOK.code, ad.hashCode().toString())
    }

    override fun onAdLoaded(ad: Ad) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code}:${adRegistry.placementName} ${AppContext.context.getString(R.string.prepared)}")
        // The timer is cancelled before the listener hears about the load.
        timer.cancel()
        listener.onAdLoaded(AdPlatform.FACEBOOK.code, AdWrapper(ad))
    }

    override fun onInterstitialDisplayed(ad: Ad?) {

    }

    override fun onInterstitialDismissed(ad: Ad) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code}:${adRegistry.placementName} ${AppContext.context.getString(R.string.dismiss)}")
        listener.onAdClosed(AdPlatform.FACEBOOK.code, ad.hashCode().toString(), ad)
    }

    override fun onLoggingImpression(ad: Ad?) {
        LogUtil.log(this, "${AdPlatform.FACEBOOK.code}:${adRegistry.placementName} ${AppContext.context.getString(R.string.show)}")
        listener.onAdShown(AdPlatform.FACEBOOK.code, (ad?.hashCode()?:0).toString())
    }

}
