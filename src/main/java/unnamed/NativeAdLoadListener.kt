package unnamed

import android.util.Log
import com.google.android.gms.ads.formats.UnifiedNativeAd
import musicplayer.mp3.audioplayer.coolplay.app.App

internal class NativeAdLoadListener(private val adFragment: AdGridFragment, private val startTime: Long) :
    AdListener2 {

    override fun onAdFailed(channel: String?, key: String) {
        App.logFailure("ad_flow")
        Log.i("NativeBannerAd$this", "广告加载失败：$channel")
    }

    override fun onAdEvent(channel: String, key: String, other: Any) {
    }

    /**
     * The wrapper moves from flowHelper to adWrappers only once, because the key is removed after
     * the first impression.
     */
    override fun onAdImpression(channel:String, key: String) {
        Analytics.AdEvents.instance
            ?.albumExhibition()
        val wrapper = adFragment.flowHelper[key]
        if(wrapper != null){
            adFragment.adWrappers.add(wrapper)
            adFragment.flowHelper.remove(key)
        }
    }

    override fun onAdClicked(channel:String, key: String) {
    }

    override fun onAdClosed(channel:String, key: String) {
    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        App.logSuccess("ad_flow")
        Analytics.AdEvents.instance
            ?.imflowSucceed()
        Log.i("ad_flow_success", this.toString())
        // The negated start time marks ads from this listener; ExcludeAdFilter(startTime) drops
        // exactly these.
        adWrapper.loadTime = -startTime
        // Throws if realAd is not a UnifiedNativeAd.
        AdGridFragment.forwardAd(adFragment, adWrapper.realAd as UnifiedNativeAd)
    }

}
