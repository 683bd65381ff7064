package unnamed

import android.util.Log
import com.facebook.ads.NativeBannerAd
import musicplayer.mp3.audioplayer.coolplay.app.App

class BannerAdListener3(
        val bannerController: SongListFragment,
        val retryDelay: Long
) : AdListener2 {

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        App.recordAdSuccess("ad_flow_banner")
        Analytics.AdEvents.enabledOrNull()?.imflowSucceed()
        adWrapper.loadTime = -retryDelay
        val ad = adWrapper.realAd as NativeBannerAd
        bannerController.addNativeBannerAd(ad)
    }

    override fun onAdFailed(s: String?, key: String) {
        App.recordAdFailure("ad_flow_banner")
        Log.i("NativeBannerAd", "广告加载失败：$s")
        // Every failure requests again with the same delay, and nothing here limits the retries.
        bannerController.loadBanner(retryDelay)
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdShown(channel: String, key: String) {
        Analytics.AdEvents.enabledOrNull()?.imflowExhibition()
        // A shown ad moves from the helper into flowAds, so a repeated show for the same key finds
        // no wrapper and adds nothing.
        val findWrapper = bannerController.flowBannerHelper.findAd(key)
        if (findWrapper != null) {
            bannerController.flowAds.add(findWrapper)
            bannerController.flowBannerHelper.removeAd(key)
        }
    }

    override fun onAdDismissed(channel: String, key: String) {
    }

    override fun onAdClosed(channel: String, key: String, other: Any) {
    }

}
