package unnamed

import android.util.Log
import com.google.android.gms.ads.AdView

/** Bridge listener that forwards ad events to the controller. */
class BannerAdListener(
    private val bannerController: SongListFragment,
    private val delayMillis: Long
) : AdListener2 {
    override fun onAdClosed(channel: String, key: String, other: Any) {

    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Analytics.AdEvents.enabledOrNull()?.imflowSucceed()
        // Tags the ad with the negated delay; ExcludeAdFilter with the same delay excludes it.
        adWrapper.loadTime = -delayMillis
        bannerController.addAdView(adWrapper.realAd as AdView)
    }

    override fun onAdFailed(channel: String?, key: String) {

    }

    override fun onAdShown(channel: String, key: String) {
        Analytics.AdEvents.enabledOrNull()?.imflowExhibition()
        Log.i("banner_FilterOnAdShow", key)
        // Once shown, the ad moves from bannerHelper into flowAds; unknown keys are ignored.
        bannerController.flowAds.run {
            bannerController.bannerHelper.findAd(key)?.let {
                add(it)
                bannerController.bannerHelper.removeAd(key)
            }

        }
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdDismissed(channel: String, key: String) {
    }


}
