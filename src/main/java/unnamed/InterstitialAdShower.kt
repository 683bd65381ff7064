/*
 * Records an interstitial-success event, then shows the wrapped ad if it is a Google or Facebook
 * interstitial. onShow runs just before show. Any other ad type is neither shown nor reported to
 * onShow.
 */
package unnamed

import com.google.android.gms.ads.InterstitialAd

class InterstitialAdShower(private val onShow: () -> Unit) : OneArgAction<AdWrapper, Unit> {
    override fun apply(adWrapper: AdWrapper) {
        Analytics.AdEvents.enabledOrNull()?.interstitialSucceed()
        adWrapper.realAd.apply {
            if (this is InterstitialAd) {
                onShow()
                show()
            } else if (this is com.facebook.ads.InterstitialAd) {
                onShow()
                show()
            }
        }
    }
}
