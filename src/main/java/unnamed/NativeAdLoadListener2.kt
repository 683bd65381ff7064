package unnamed

import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import musicplayer.mp3.audioplayer.coolplay.R

class NativeAdLoadListener2(val fragment: PlayFragment) : AdListener2 {
    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Analytics.AdEvents.getInstance()?.playingSucceed()
        // Success is logged even when the fragment is hidden; only rendering is skipped.
        if (fragment.isHidden) return
        val realAd = adWrapper.realAd
        // Only UnifiedNativeAd is rendered; other ad types are dropped here.
        when (realAd) {
            is UnifiedNativeAd -> NativeAdRenderer().showAd(realAd, fragment.activity!!,
                fragment.requireView().findViewById<FrameLayout>(R.id.native_ad_container_google))
        }
    }

    override fun onAdFailed(channel: String?, key: String) {
    }

    override fun onAdReward(channel: String, key: String, other: Any) {
    }

    override fun onAdClosed(channel: String, key: String) {
        Analytics.AdEvents.getInstance()?.playingExhibition()
        // Records the closed key, then preloads the next config with results ignored.
        fragment.flowHelper.currentKey = key
        val next = AdConfig.getNextConfig()
        fragment.flowHelper.loadAd(next, NoOpAdListener())
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdDisplayed(channel: String, key: String) {
    }
}
