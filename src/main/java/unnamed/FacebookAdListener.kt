/*
 * Relays one placement's ad callbacks to the log and to the reporter. A load error is sent only to
 * the callback, with its message. A successful load cancels the supplied countdown and reports the
 * holder wrapped with an id. Click and impression reports reuse the holder's hash code string as
 * that id, so all three reports can be matched to the same ad.
 */
package unnamed

import android.os.CountDownTimer

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.elrirel.ad.sea.R

class FacebookAdListener(
    private val adUnit: AdPlacement,
    private val reporter: AdEventListener,
    private val adHolder: Any,
    private val callback: OneArgAction<String?, *>,
    private val timer: CountDownTimer
) : AdListener {

    override fun onError(ad: Ad?, error: AdError?) {
        LogUtil.error(
            this, AdPlatform.FACEBOOK.code.toString() + ": " + adUnit.placementName + " "
                    + AppContext.context.getString(R.string.failed)
        )
        // Receives null when the error itself is null.
        callback(error?.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        LogUtil.info(
            this, AdPlatform.FACEBOOK.code.toString() + ":" + adUnit.placementName + " "
                    + AppContext.context.getString(R.string.prepared)
        )
        // Stops the countdown so that it does not finish after a successful load.
        timer.cancel()
        reporter.onAdLoaded(AdPlatform.FACEBOOK.code, AdWrapper(adHolder, adHolder.hashCode().toString()))
    }

    override fun onAdClicked(ad: Ad?) {
        LogUtil.info(
            this, AdPlatform.FACEBOOK.code.toString() + ":" + adUnit.placementName + " "
                    + AppContext.context.getString(R.string.clicked)
        )
        reporter.onAdClicked(AdPlatform.FACEBOOK.code, adHolder.hashCode().toString())
    }

    override fun onLoggingImpression(ad: Ad?) {
        LogUtil.info(
            this, AdPlatform.FACEBOOK.code.toString() + ":" + adUnit.placementName + " "
                    + AppContext.context.getString(R.string.exposure)
        )
        reporter.onAdShown(AdPlatform.FACEBOOK.code, adHolder.hashCode().toString())
    }

}
