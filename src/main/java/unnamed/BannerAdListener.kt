package unnamed

import android.util.Log
import com.google.android.gms.ads.AdView

/** Bridge listener that forwards ad events to the controller. */
class BannerAdListener(
    private val bannerController: SongListFragment,
    private val delayMillis: Long
) : AdListener2 {
    override fun onAdEvent(channel: String, key: String, other: Any) {

    }

    override fun onAdReady(channel: String, adWrapper: AdWrapper) {
        AdEvents.instance.enabledOrNull()?.imflowSucceed()
        // Tags the ad with the negated delay; DelayedAdFilter with the same delay excludes it.
        adWrapper.loadTime = -delayMillis
        bannerController.addAdViewTo(adWrapper.realAd as AdView)
    }

    override fun onAdLoadFailed(channel: String?, key: String) {

    }

    override fun onAdShow(channel: String, key: String) {
        AdEvents.instance.enabledOrNull()?.imflowExhibition()
        Log.i("banner_FilterOnAdShow", key)
        // Once shown, the ad moves from bannerHelper into flowAds; unknown keys are ignored.
        bannerController.flowAds.run {
            bannerController.bannerHelper.findByKey(key)?.let {
                add(it)
                bannerController.bannerHelper.removeByKey(key)
            }

        }
    }

    override fun onAdClick(channel: String, key: String) {
    }

    override fun onAdClose(channel: String, key: String) {
    }


}
