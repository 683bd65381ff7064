package unnamed

import android.os.CountDownTimer
import com.elrirel.ad.sea.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

/**
 * The ad module's requests (com.elrirel.ad.sea): one ad of a slot, from AdMob or from Facebook
 * Audience Network. The slot's units are asked in turn, from [index 0][requestAdGoogle]: when one
 * fails, or gives no answer within AppContext.adTimeout, the next is asked, and when none is left
 * the listener hears onAdFailed. Each ask has a token; an ask that timed out is not followed when
 * its answer comes after all.
 */
object AdManager {
    const val BANNER = 1
    const val NATIVE = 2
    const val NATIVE_BANNER = 3
    const val INTERSTITIAL = 4
    const val REWARD = 5

    private val timedOut = HashSet<String>()
    private var asks = 0

    /** The format of a slot's ads. */
    fun formatOf(slot: String): Int = when {
        slot == "ad_banner" -> BANNER
        slot == "ad_flow_banner" -> NATIVE_BANNER
        slot.startsWith("ad_inter") -> INTERSTITIAL
        slot == "ad_reward" -> REWARD
        else -> NATIVE
    }

    /**
     * A slot's unit ids, in the order they are asked. The app's own ids are not in this tree: each
     * slot has one unit, named by the slot.
     */
    private fun unitsOf(slot: String): List<String> = listOf(slot)

    /** Whether the ask with this token timed out, so that the request went on without it. */
    fun isTimeout(token: String) = token in timedOut

    /** Marks the ask with this token as timed out. */
    fun assignUnitToken(token: String) {
        timedOut.add(token)
    }

    /** Asks AdMob for the ad of slot [key] of format [type], at the slot's unit [index]. */
    fun requestAdGoogle(type: Int, key: String?, index: Int, listener: AdEventListener) {
        val slot = key.orEmpty()
        if (type == REWARD) {
            AdRequestTask(this, slot, listener, CounterValue().also { it.value = index }).invoke()
            return
        }
        val unit = unitAt(slot, index, AdPlatform.GOOGLE_ADMOB, listener) ?: return
        val placement = AdPlacement(slot, unit)
        val retry = GoogleAdRequestFunction(this)
        val context = AppContext.context
        val request = AdRequest.Builder().build()
        when (type) {
            BANNER -> {
                val ad = AdView(context)
                val (timer, onError) = ask(ad, AdPlatform.GOOGLE_ADMOB, retry, type, slot, index, listener)
                ad.setAdUnitId(unit)
                ad.setAdListener(AdMobListener(placement, timer, listener, ad, onError))
                ad.loadAd(request)
            }
            INTERSTITIAL -> {
                val ad = InterstitialAd(context)
                val (timer, onError) = ask(ad, AdPlatform.GOOGLE_ADMOB, retry, type, slot, index, listener)
                ad.setAdUnitId(unit)
                ad.setAdListener(GoogleInterstitialListener(placement, ad, timer, listener, onError))
                ad.loadAd(request)
            }
            else -> {
                // A native ad's events carry the key of this object, which the loaded ad is
                // wrapped with.
                val source = Any()
                val (timer, onError) = ask(source, AdPlatform.GOOGLE_ADMOB, retry, type, slot, index, listener)
                AdLoader.Builder(context, unit)
                    .forUnifiedNativeAd(AdLoadedListener(placement, timer, listener, source))
                    .withAdListener(AdMobListener(placement, timer, listener, source, onError))
                    .build()
                    .loadAd(request)
            }
        }
    }

    /**
     * Asks AdMob for the rewarded video of slot [placement] at the slot's unit [index]; a failure
     * goes to [callback], which asks for the next unit.
     */
    fun loadAd(placement: String, callback: AdRequestCallback, index: Int) {
        val listener = callback.task.listener
        val unit = unitAt(placement, index, AdPlatform.GOOGLE_ADMOB, listener) ?: return
        LogUtil.log(this, "${AdPlatform.GOOGLE_ADMOB.code}: $placement $index ${AppContext.context.getString(R.string.start_request)}")
        val ad = MobileAds.getRewardedVideoAdInstance(AppContext.context)
        ad.setRewardedVideoAdListener(GoogleRewardListener(AdPlacement(placement, unit), ad, listener, callback))
        ad.loadAd(unit, AdRequest.Builder().build())
    }

    /** Asks Facebook Audience Network for the ad of slot [key] of format [type], at the slot's unit [index]. */
    fun requestAdFaceBook(type: Int, key: String?, index: Int, listener: AdEventListener) {
        val slot = key.orEmpty()
        val unit = unitAt(slot, index, AdPlatform.FACEBOOK, listener) ?: return
        val placement = AdPlacement(slot, unit)
        val retry = FacebookAdRequestFunction(this)
        val context = AppContext.context
        when (type) {
            INTERSTITIAL -> {
                val ad = com.facebook.ads.InterstitialAd(context, unit)
                val (timer, onError) = ask(ad, AdPlatform.FACEBOOK, retry, type, slot, index, listener)
                ad.setAdListener(FacebookInterstitialListener(placement, listener, onError, timer))
                ad.loadAd()
            }
            REWARD -> {
                val ad = com.facebook.ads.RewardedVideoAd(context, unit)
                val (timer, onError) = ask(ad, AdPlatform.FACEBOOK, retry, type, slot, index, listener)
                ad.setAdListener(FacebookRewardListener(placement, ad, listener, onError, timer))
                ad.loadAd()
            }
            NATIVE -> {
                val ad = NativeAd(context, unit)
                val (timer, onError) = ask(ad, AdPlatform.FACEBOOK, retry, type, slot, index, listener)
                ad.setAdListener(FacebookNativeAdListener(placement, listener, onError, timer))
                ad.loadAd()
            }
            else -> {
                val ad = NativeBannerAd(context, unit)
                val (timer, onError) = ask(ad, AdPlatform.FACEBOOK, retry, type, slot, index, listener)
                ad.setAdListener(FacebookNativeBannerListener(placement, listener, onError, timer))
                ad.loadAd()
            }
        }
    }

    /** The unit at [index], or null, the listener told, when the slot has no unit left. */
    private fun unitAt(slot: String, index: Int, platform: AdPlatform, listener: AdEventListener): String? {
        val units = unitsOf(slot)
        if (index < units.size) return units[index]
        val why = if (units.isEmpty()) R.string.ad_id_no else R.string.all_ad_error
        LogUtil.error(this, "${platform.code}: $slot ${AppContext.context.getString(why)}")
        listener.onAdFailed(platform.code, slot)
        return null
    }

    /**
     * Starts one ask of the ad object [ad]: its timeout, which moves on to the next unit, and its
     * error callback, which does the same when the unit fails.
     */
    private fun ask(
        ad: Any,
        platform: AdPlatform,
        retry: QuadFunction<Int, String?, Int, AdEventListener, Unit>,
        type: Int,
        slot: String,
        index: Int,
        listener: AdEventListener
    ): Pair<CountDownTimer, RetryCallback> {
        val pair = Pair<Any?, String>(ad, "$slot:${platform.code}:$index:${++asks}")
        LogUtil.log(this, "${platform.code}: $slot $index ${AppContext.context.getString(R.string.start_request)}")
        val timer = AdCountdownTimer(
            this, AdTimeoutTask(this, pair, platform, index, retry, type, slot, listener),
            AppContext.adTimeout * 1000, 1000
        )
        timer.start()
        return Pair(timer, RetryCallback(this, platform, index, pair, timer, retry, type, slot, listener))
    }
}

/** An AdMob interstitial's callbacks, passed on to the ad module's listener. */
private class GoogleInterstitialListener(
    private val placement: AdPlacement,
    private val ad: InterstitialAd,
    private val timer: CountDownTimer,
    private val listener: AdEventListener,
    private val onError: OneArgAction<String?, Unit>
) : AdListener() {
    private val platform = AdPlatform.GOOGLE_ADMOB.code
    private val key = ad.hashCode().toString()

    override fun onAdFailedToLoad(errorCode: Int) {
        LogUtil.error(this, "$platform: $placement ${AppContext.context.getString(R.string.failed)}")
        onError(errorCode.toString())
    }

    override fun onAdLoaded() {
        timer.cancel()
        LogUtil.info(this, "$platform: $placement ${AppContext.context.getString(R.string.prepared)}")
        listener.onAdLoaded(platform, AdWrapper(ad, key))
    }

    override fun onAdOpened() {
        LogUtil.info(this, "$platform: $placement ${AppContext.context.getString(R.string.show)}")
        listener.onAdShown(platform, key)
    }

    override fun onAdLeftApplication() {
        LogUtil.info(this, "$platform: $placement ${AppContext.context.getString(R.string.clicked)}")
        listener.onAdClicked(platform, key)
    }

    override fun onAdClosed() {
        LogUtil.info(this, "$platform: $placement ${AppContext.context.getString(R.string.dismiss)}")
        listener.onAdClosed(platform, key, ad)
    }
}

/** An AdMob rewarded video's callbacks; the close says whether the reward was earned. */
private class GoogleRewardListener(
    private val placement: AdPlacement,
    private val ad: RewardedVideoAd,
    private val listener: AdEventListener,
    private val onError: OneArgAction<String?, Unit>
) : RewardedVideoAdListener {
    private val platform = AdPlatform.GOOGLE_ADMOB.code
    private val key = ad.hashCode().toString()
    private var rewarded = false

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        LogUtil.error(this, "$platform: $placement ${AppContext.context.getString(R.string.failed)}")
        onError(errorCode.toString())
    }

    override fun onRewardedVideoAdLoaded() {
        LogUtil.info(this, "$platform: $placement ${AppContext.context.getString(R.string.prepared)}")
        listener.onAdLoaded(platform, AdWrapper(ad, key))
    }

    override fun onRewardedVideoAdOpened() {
        listener.onAdShown(platform, key)
    }

    override fun onRewardedVideoStarted() {}

    override fun onRewarded(reward: RewardItem) {
        rewarded = true
    }

    override fun onRewardedVideoCompleted() {}

    override fun onRewardedVideoAdLeftApplication() {
        listener.onAdClicked(platform, key)
    }

    override fun onRewardedVideoAdClosed() {
        listener.onAdClosed(platform, key, rewarded)
    }
}

/** A Facebook rewarded video's callbacks; the close says whether the video was watched to the end. */
private class FacebookRewardListener(
    private val placement: AdPlacement,
    private val ad: com.facebook.ads.RewardedVideoAd,
    private val listener: AdEventListener,
    private val onError: OneArgAction<String?, Unit>,
    private val timer: CountDownTimer
) : com.facebook.ads.RewardedVideoAdListener {
    private val platform = AdPlatform.FACEBOOK.code
    private val key = ad.hashCode().toString()
    private var rewarded = false

    override fun onError(ad: Ad?, adError: AdError?) {
        LogUtil.error(this, "$platform: $placement ${AppContext.context.getString(R.string.failed)}")
        onError(adError?.errorMessage)
    }

    override fun onAdLoaded(ad: Ad?) {
        timer.cancel()
        LogUtil.info(this, "$platform: $placement ${AppContext.context.getString(R.string.prepared)}")
        listener.onAdLoaded(platform, AdWrapper(this.ad, key))
    }

    override fun onAdClicked(ad: Ad?) {
        listener.onAdClicked(platform, key)
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener.onAdShown(platform, key)
    }

    override fun onRewardedVideoCompleted() {
        rewarded = true
    }

    override fun onRewardedVideoClosed() {
        listener.onAdClosed(platform, key, rewarded)
    }
}
