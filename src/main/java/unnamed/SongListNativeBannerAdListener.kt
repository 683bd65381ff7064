/*
 * Feeds flow-banner ad results back into a SongListFragment. A load records success, stamps the
 * wrapper and hands the native banner ad to the fragment, while a failure records it and requests
 * a banner instead. A shown ad is moved from the fragment's flowBannerHelper into its flowAds
 * list.
 */
package unnamed

import android.util.Log
import com.facebook.ads.NativeBannerAd
import musicplayer.mp3.audioplayer.coolplay.app.App

class SongListNativeBannerAdListener(
        val fragment: SongListFragment,
        val requestTime: Long
) : AdEventListener {

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        App.recordAdSuccess("ad_flow_banner")
        Analytics.AdEvents.enabledOrNull()?.imflowSucceed()
        // Stores the request time negated, so a request at 1000 leaves loadTime at -1000.
        adWrapper.loadTime = -requestTime
        fragment.addNativeBannerAd(adWrapper.realAd as NativeBannerAd)
    }

    override fun onAdFailed(channel: String?, key: String) {
        App.recordAdFailure("ad_flow_banner")
        Log.i("NativeBannerAd", "广告加载失败：$channel")
        // Every failure requests a banner with the same request time, and nothing here limits the
        // retries.
        fragment.loadBanner(requestTime)
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdShown(channel: String, key: String) {
        Analytics.AdEvents.enabledOrNull()?.imflowExhibition()
        val findWrapper = fragment.flowBannerHelper.findAd(key)
        if (findWrapper != null) {
            fragment.flowAds.add(findWrapper)
            // Removing the ad from the helper after copying it keeps each shown ad in only one of
            // the two places.
            fragment.flowBannerHelper.removeAd(key)
        }
    }

    override fun onAdDismissed(channel: String, key: String) {
    }

    override fun onAdClosed(channel: String, key: String, other: Any) {
    }

}
