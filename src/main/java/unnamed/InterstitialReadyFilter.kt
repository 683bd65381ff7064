package unnamed

import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.reward.RewardedVideoAd

/**
 * Whether a cached ad can be shown now: an interstitial or rewarded video must have finished
 * loading; banners and native ads are ready once they are cached.
 */
object InterstitialReadyFilter : (AdWrapper) -> Boolean {
    override fun invoke(it: AdWrapper): Boolean = when (val ad = it.realAd) {
        is InterstitialAd -> ad.isLoaded
        is RewardedVideoAd -> ad.isLoaded
        is com.facebook.ads.InterstitialAd -> ad.isAdLoaded
        is com.facebook.ads.RewardedVideoAd -> ad.isAdLoaded
        else -> true
    }
}
