/*
 * Handles ads for the play screen. A loaded Google native ad is bound into its container unless
 * the fragment is hidden. A shown ad records its key and starts loading the next play ad. Failure,
 * close, click and dismiss events are ignored.
 */
package unnamed

import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import musicplayer.mp3.audioplayer.coolplay.R

class PlayNativeAdListener(val fragment: PlayFragment) : AdEventListener {
    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
        Analytics.AdEvents.enabledOrNull()?.playingSucceed()
        // The success event is sent before this check, so a load is counted even when the fragment
        // is hidden.
        if (fragment.isHidden) return
        val realAd = adWrapper.realAd
        when (realAd) {
            is UnifiedNativeAd -> NativeAdBinder().showAd(realAd, fragment.activity!!,
                fragment.requireView().findViewById<FrameLayout>(R.id.native_ad_container_google))
        }
    }

    override fun onAdFailed(channel: String?, key: String) {
    }

    override fun onAdClosed(channel: String, key: String, other: Any) {
    }

    override fun onAdShown(channel: String, key: String) {
        Analytics.AdEvents.enabledOrNull()?.playingExhibition()
        // Records the shown key, then preloads the next ad with results ignored.
        fragment.flowHelper.currentKey = key
        fragment.flowHelper.loadAd(AdProviderConfig.getPlayConfig(), NoOpAdListener())
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdDismissed(channel: String, key: String) {
    }
}
