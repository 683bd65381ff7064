/*
 * Receives ad events for one native ad request made for an AlbumGridFragment. On load, it records
 * success, stamps loadTime with the negated request start time and hands the native ad to
 * addAdToList. On failure, it records a failure and logs the channel.
 */
package unnamed

import android.util.Log
import com.google.android.gms.ads.formats.UnifiedNativeAd
import musicplayer.mp3.audioplayer.coolplay.app.App

internal class NativeAdLoadListener(private val adFragment: AlbumGridFragment, private val startTime: Long) :
    AdEventListener {

    override fun onAdFailed(channel: String?, key: String) {
        App.recordAdFailure("ad_flow")
        Log.i("NativeBannerAd$this", "广告加载失败：$channel")
    }

    override fun onAdClosed(channel: String, key: String, other: Any) {
    }

    override fun onAdShown(channel:String, key: String) {
        Analytics.AdEvents.enabledOrNull()
            ?.albumExhibition()
        // A shown ad moves from the flow helper's pending store into adWrappers; an unknown key
        // changes nothing.
        val wrapper = adFragment.flowHelper.findAd(key)
        if(wrapper != null){
            adFragment.adWrappers.add(wrapper)
            adFragment.flowHelper.removeAd(key)
        }
    }

    override fun onAdClicked(channel:String, key: String) {
    }

    override fun onAdDismissed(channel:String, key: String) {
    }

    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        App.recordAdSuccess("ad_flow")
        Analytics.AdEvents.enabledOrNull()
            ?.albumSucceed()
        Log.i("ad_flow_success", this.toString())
        // Negation marks ads from this request, read by ExcludeAdFilter and OldAdFilter: start
        // 4000 gives -4000.
        adWrapper.loadTime = -startTime
        // The cast throws ClassCastException if realAd is not a UnifiedNativeAd.
        adFragment.addAdToList(adWrapper.realAd as UnifiedNativeAd)
    }

}
