package unnamed

import android.util.Log
import com.facebook.ads.NativeBannerAd
import musicplayer.mp3.audioplayer.coolplay.app.App

class  NativeBannerAdListener(private val host: AdFilterFragment, private val loadStartTime: Long):
    AdListener2 {
    override fun onAdClose(channel: String, slotKey: String) {}

    override fun onAdClick(channel: String, slotKey: String) {}

    override fun onAdEvent(channel: String, slotKey: String, other: Any) {}

    override fun onAdShow(channel: String, slotKey: String) {
        Analytics.AdEvents.instance.enabledOrNull()?.imflowExhibition()
        Log.i("FilterOnAdShow", slotKey)
        val nativeBanner = host.flowBannerHelper.findAd(slotKey)
        if (nativeBanner != null) {
            host.adWrappers.add(nativeBanner)
            host.flowBannerHelper.removeAd(slotKey)
        }
    }

    override fun onAdFailed(msg: String?, slotKey: String) {
        App.recordAdFailure("ad_flow_banner")
        Log.i("loadingCount", host.flowBannerHelper.getLoadingCount().toString())
        Log.i("NativeBannerAd:${host.logTag}", "广告加载失败：$msg")
        host.requestBannerAd(loadStartTime)
    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Analytics.AdEvents.instance.enabledOrNull()?.imflowSucceed()
        Log.i("ad_flowbanner_success", this.toString())
        Log.i("loadingCount", host.flowBannerHelper.getLoadingCount().toString())
        App.recordAdSuccess("ad_flow_banner")
        adWrapper.loadTime = -loadStartTime
        host.addAdItem(adWrapper.realAd as NativeBannerAd)
    }
}
