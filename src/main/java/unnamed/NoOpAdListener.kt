/*
 * Ad listener whose every callback is empty; it is passed as a listener when an ad's events should
 * be ignored, as when preloading.
 */
package unnamed

class NoOpAdListener : AdEventListener {
    override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
    }

    override fun onAdFailed(channel: String?, key: String) {
    }

    override fun onAdClosed(channel: String, key: String, other: Any) {
    }

    override fun onAdShown(channel: String, key: String) {
    }

    override fun onAdClicked(channel: String, key: String) {
    }

    override fun onAdDismissed(channel: String, key: String) {
    }
}
