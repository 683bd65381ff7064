/*
 * Relays ad events to shared state and analytics. A load stores the wrapper in
 * InterstitialAdManager.backupAd. A close looks the ad up by code and destroys it, and backupAd is
 * cleared even when no ad matches. A shown event reports an exhibition if analytics is enabled.
 * Failed, clicked and dismissed events do nothing.
 */
package unnamed

class AdCallbackAdapter(private val adRegistry: AdSource) : AdEventListener {
    override fun onAdClosed(platform: String, adCode: String, ad: Any) {
        adRegistry.findAd(adCode)?.destroy()
        InterstitialAdManager.backupAd = null
    }

    override fun onAdFailed(platform: String?, adCode: String) {

    }

    override fun onAdShown(platform: String, adCode: String) {
        Analytics.AdEvents.enabledOrNull()?.interstitialExhibition()
    }

    override fun onAdClicked(platform: String, adCode: String) {
    }

    override fun onAdLoaded(platform: String, adWrapper: AdWrapper) {
        InterstitialAdManager.backupAd = adWrapper
    }

    override fun onAdDismissed(platform: String, adCode: String) {

    }
}
