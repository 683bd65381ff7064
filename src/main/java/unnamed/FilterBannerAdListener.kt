/*
 * Receives banner ad events for a FilterFragment. A loaded ad is counted in analytics, tagged with
 * the request time and added to the fragment. When an ad is shown, its wrapper moves from the
 * fragment's banner helper into adWrappers. Failures, closes, dismissals and clicks are ignored.
 */
package unnamed

import android.util.Log

import com.google.android.gms.ads.AdView

class FilterBannerAdListener(
  private val fragment: FilterFragment,
  private val requestTime: Long
) : AdEventListener {

  override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
    Analytics.AdEvents.enabledOrNull()?.imflowSucceed()
    // Marks the wrapper with the negated request time; ExcludeAdFilter built with the same value
    // rejects it.
    adWrapper.loadTime = -requestTime
    // realAd must be an AdView, or this cast throws.
    FilterFragment.addBannerItemTo(fragment, adWrapper.realAd as AdView)
  }

  override fun onAdFailed(channel: String?, key: String) {}

  override fun onAdClosed(channel: String, key: String, other: Any) {}

  override fun onAdDismissed(channel: String, key: String) {}

  override fun onAdShown(channel: String, key: String) {
    Analytics.AdEvents.enabledOrNull()?.imflowExhibition()
    Log.i("banner_FilterOnAdShow", key)
    // Nothing happens if the helper holds no ad for this key.
    fragment.bannerHelper.findAd(key)?.let {
      fragment.adWrappers.add(it)
      fragment.bannerHelper.removeAd(key)
    }
  }

  override fun onAdClicked(channel: String, key: String) {}
}
