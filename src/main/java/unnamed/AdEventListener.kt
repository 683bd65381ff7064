package unnamed

/**
 * The ad module's callbacks for the ads of one request (com.elrirel.ad.sea's IAdListener). The
 * platform is the code of the AdPlatform that served the ad ("google_admob", "facebook"); the key
 * names one ad, as AdWrapper.key does.
 */
interface AdEventListener {
    /** An ad has loaded and is handed over. */
    fun onAdLoaded(platform: String, adWrapper: AdWrapper)

    /**
     * No ad came: every unit failed or timed out, or the config picked no platform (platform is
     * then null). The key is the slot's name.
     */
    fun onAdFailed(platform: String?, key: String)

    /** The ad was seen: the SDK logged its impression. */
    fun onAdShown(platform: String, key: String)

    fun onAdClicked(platform: String, key: String)

    /** The slot was destroyed while it still held the ad, so the ad goes without being shown. */
    fun onAdDismissed(platform: String, key: String)

    /**
     * A full-screen ad was closed. Other is the ad for an interstitial, and whether the reward was
     * earned (a Boolean) for a rewarded video.
     */
    fun onAdClosed(platform: String, key: String, other: Any)
}
