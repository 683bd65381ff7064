package unnamed

import android.util.Log
import com.google.android.gms.ads.AdView

/** Bridge listener that forwards banner ad events to the song list. */
class SongListBannerAdListener(
    private val fragment: SongListFragment,
    private val requestTime: Long
) : AdEventListener {
    override fun onAdClosed(channel: String, key: String, other: Any) {

    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Analytics.AdEvents.enabledOrNull()?.imflowSucceed()
        // Tags the ad with the negated request time; ExcludeAdFilter with the same time excludes it.
        adWrapper.loadTime = -requestTime
        fragment.addAdView(adWrapper.realAd as AdView)
    }

    override fun onAdFailed(channel: String?, key: String) {

    }

    override fun onAdShown(channel: String, key: String) {
        Analytics.AdEvents.enabledOrNull()?.imflowExhibition()
        Log.i("banner_FilterOnAdShow", key)
        // Once shown, the ad moves from bannerHelper into flowAds; unknown keys are ignored.
        fragment.flowAds.run {
            fragment.bannerHelper.findAd(key)?.let {
                add(it)
                fragment.bannerHelper.removeAd(key)
            }

        }
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdDismissed(channel: String, key: String) {
    }


}
