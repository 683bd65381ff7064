package unnamed

class AdCallbackAdapter(private val adRegistry: InterstitialHelper) : AdListener2 {
    /**
     * Destroys the wrapper registered under this code and clears the backup ad.
     */
    override fun onAdClosed(platform: String, adCode: String, ad: Any) {
        adRegistry.findAdWrapper(adCode)?.destroy2()
        InterstitialAdManager.instance.setBackupAd(null)
    }

    override fun onAdRequested(platform: String?, adCode: String) {

    }

    override fun onAdShown(platform: String, adCode: String) {
        Analytics.AdEvents.instance.enabledOrNull()?.interstitialExhibition()
    }

    override fun onAdClicked(platform: String, adCode: String) {
    }

    /**
     * Each newly loaded ad replaces the current backup ad.
     */
    override fun onAdLoaded(platform: String, adWrapper: AdWrapper) {
        InterstitialAdManager.instance.setBackupAd(adWrapper)
    }

    override fun onAdFailed(platform: String, adCode: String) {

    }
}
