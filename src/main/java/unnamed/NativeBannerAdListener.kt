/*
 * Handles ad events for native banner ads requested by a FilterFragment. A loaded ad is counted
 * and handed to the fragment as a list item. A failure is recorded and starts a new request. A
 * shown ad is moved from the fragment's flowBannerHelper into its adWrappers list.
 */
package unnamed

import android.util.Log
import com.facebook.ads.NativeBannerAd
import musicplayer.mp3.audioplayer.coolplay.app.App

class  NativeBannerAdListener(private val host: FilterFragment, private val loadStartTime: Long):
    AdEventListener {
    override fun onAdDismissed(channel: String, slotKey: String) {}

    override fun onAdClicked(channel: String, slotKey: String) {}

    override fun onAdClosed(channel: String, slotKey: String, other: Any) {}

    override fun onAdShown(channel: String, slotKey: String) {
        Analytics.AdEvents.enabledOrNull()?.imflowExhibition()
        Log.i("FilterOnAdShow", slotKey)
        // When the helper has no ad for this slotKey, nothing is added or removed.
        val nativeBanner = host.flowBannerHelper.findAd(slotKey)
        if (nativeBanner != null) {
            host.adWrappers.add(nativeBanner)
            host.flowBannerHelper.removeAd(slotKey)
        }
    }

    override fun onAdFailed(msg: String?, slotKey: String) {
        App.recordAdFailure("ad_flow_banner")
        Log.i("loadingCount", host.flowBannerHelper.loadingCount.toString())
        Log.i("NativeBannerAd:${host.TAG}", "广告加载失败：$msg")
        // Passes the original load start time on to the new request instead of a fresh one.
        FilterFragment.requestBannerAdTo(host, loadStartTime)
    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Analytics.AdEvents.enabledOrNull()?.imflowSucceed()
        Log.i("ad_flowbanner_success", this.toString())
        Log.i("loadingCount", host.flowBannerHelper.loadingCount.toString())
        App.recordAdSuccess("ad_flow_banner")
        // Stores the start time negated, so with a start of 1000 loadTime becomes -1000, and
        // PositiveCountFilter rejects it while it stays at or below zero.
        adWrapper.loadTime = -loadStartTime
        // realAd must be a NativeBannerAd here, because any other type throws ClassCastException.
        FilterFragment.addAdItemTo(host, adWrapper.realAd as NativeBannerAd)
    }
}
