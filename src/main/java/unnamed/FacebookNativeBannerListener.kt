/*
 * Forwards Facebook native ad callbacks to an AdEventListener, tagging each with the Facebook
 * platform code and logging the placement id. The ad's hashCode string serves as the key, so load,
 * click and impression reports for one ad share it. Errors go only to errorCallback, and media
 * downloads are ignored.
 */
package unnamed

import android.os.CountDownTimer
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.elrirel.ad.sea.R

class FacebookNativeBannerListener(
    private val placement: AdPlacement,
    private val adCallback: AdEventListener,
    private val errorCallback: OneArgAction<String?, out Any?>,
    private val timeoutTimer: CountDownTimer
) : NativeAdListener {
  override fun onAdClicked(ad: Ad) {
    LogUtil.log(
        this,
        AdPlatform.FACEBOOK.code + ":" + placement.id + ' ' +
            AppContext.context.getString(R.string.clicked)
    )
    // Same hashCode key as the AdWrapper built in onAdLoaded, so the listener can match this click
    // to that load.
    adCallback.onAdClicked(AdPlatform.FACEBOOK.code, ad.hashCode().toString())
  }

  override fun onAdLoaded(ad: Ad) {
    LogUtil.log(
        this,
        AdPlatform.FACEBOOK.code + " " + placement.id + ":" + placement.id + ' '
            + AppContext.context.getString(R.string.prepared)
    )
    // Cancelled before reporting the load so the timeout cannot fire once the ad has arrived.
    timeoutTimer.cancel()
    adCallback.onAdLoaded(AdPlatform.FACEBOOK.code, AdWrapper(ad, ad.hashCode().toString()))
  }

  override fun onError(ad: Ad?, e: AdError?) {
    // Only the message reaches errorCallback; a null AdError passes null.
    errorCallback.apply(e?.errorMessage)
  }

  override fun onLoggingImpression(ad: Ad) {
    LogUtil.log(
        this,
        AdPlatform.FACEBOOK.code + " :" + placement.id + ' ' + AppContext.context.getString(
            R.string.exposure
        )
    )
    adCallback.onAdShown(AdPlatform.FACEBOOK.code, ad.hashCode().toString())
  }

  override fun onMediaDownloaded(ad: Ad?) {}
}
