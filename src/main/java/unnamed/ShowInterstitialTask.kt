/*
 * Shows an interstitial ad with ReloadAdCallback as its done callback, which does nothing.
 */
package unnamed

internal object ShowInterstitialTask : Runnable {
    override fun run() {
        InterstitialAdManager.showInterstitial(doneCallback = ReloadAdCallback)
    }
}
