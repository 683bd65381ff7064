/*
 * Decides whether to show an interstitial and loads it through an AdSource. Showing depends on VIP
 * status, on the time since the last show (read from MMKV), and on whether a ready ad is cached.
 * When nothing is loaded, a stored backup ad may be shown instead. Every path that does not load
 * an ad runs the done callback before returning.
 */
package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV

object InterstitialAdManager {
    /**
     * Replaced by a new AdSource on every showInterstitial call, so it holds only the latest
     * request's source.
     */
    lateinit var interstitialHelper: AdSource
    /**
     * Shown only when the interval check fails and no ad is cached at all.
     */
    var backupAd: AdWrapper? = null

    fun preloadInterstitial() {
        // Preloads into the separate "ad_inter_d" slot, with an adapter bound to that helper.
        val helper = AdSource("ad_inter_d", tag = toString())
        helper.loadAd(AdProviderConfig.getSettingConfig(), AdCallbackAdapter(helper))
    }

    /**
     * 展示插屏广告
     * @param isSplash 是否开屏广告
     * @param useCommonConfig 是否使用通用插屏配置
     * @param doneCallback 结束回调
     */
    fun showInterstitial(
        isSplash: Boolean = false,
        useCommonConfig: Boolean = false,
        doneCallback: () -> Unit
    ) {
        // VIP users skip everything; finishCallback does not run, so no show time is recorded
        // here.
        if (PlayControlManager.isVipUser()) {
            doneCallback.invoke()
            return
        }
        val adShower = InterstitialAdShower(doneCallback)
        if (!useCommonConfig) {
            // The second argument is 1000 times splash_wait, which is stored as a string in
            // seconds. The default "5" gives 5000, and debug builds always use 5000. A non-numeric
            // string makes toLong throw.
            interstitialHelper = AdSource(
                "ad_inter",
                1000 * (if (DebugConfig.isDebug()) 5L else MMKV.defaultMMKV().decodeString("splash_wait", "5").toLong()),
                toString()
            )
        } else {
            interstitialHelper = AdSource("ad_inter_common", tag = toString())
        }
        val finishCallback = InterstitialFinishAction(isSplash)
        // Common and splash shows keep separate last-show timestamps; 0 means never shown.
        val lastShowTime = MMKV.defaultMMKV().decodeLong(
            if (useCommonConfig) "common_last_time" else "splash_last_time",
            0L
        )
        // Minimum gap in seconds: 10 in debug, otherwise setting_between (default 180) for common
        // shows or splash_between (default 30) for splash shows.
        val between = if (DebugConfig.isDebug()) {
            10L
        } else {
            if (useCommonConfig) {
                MMKV.defaultMMKV().decodeString("setting_between", "180").toLong()
            } else {
                MMKV.defaultMMKV().decodeString("splash_between", "30").toLong()
            }

        }
        // Splash requests always go ahead; others only once the interval has passed and a ready ad exists
        val canRequest = isSplash ||
            (System.currentTimeMillis() - lastShowTime) / 1000 > between &&
            interstitialHelper.findAd(InterstitialReadyFilter) != null
        if (!canRequest) {
            if (interstitialHelper.findAd(AlwaysTrueItemPredicate) == null) {
                Log.i("InterAdHelper", "无缓存  不展示")
                val backup = backupAd
                if (backup != null) {
                    Log.i("开屏", "显示备用")
                    Analytics.AdEvents.enabledOrNull()?.interstitialRequest()
                    adShower.apply(backup)
                }
                // Both callbacks run even after the backup ad has been handed to adShower.
                finishCallback.invoke()
                doneCallback.invoke()
                return
            }
            // An ad is cached but the gap has not passed: nothing is shown, and both callbacks run
            // so the caller is not left waiting.
            Log.i("InterAdHelper", "时机未到:${(System.currentTimeMillis() - lastShowTime) / 1000} < $between")
            finishCallback.invoke()
            doneCallback.invoke()
            return
        }
        Log.i("InterAdHelper", "请求广告并展示")
        // Non-splash requests log an analytics event; splash requests instead preload the
        // "ad_inter_d" ad.
        if (!isSplash) {
            Analytics.AdEvents.enabledOrNull()?.interstitialRequest()
        } else {
            preloadInterstitial()
        }
        // showAfterLoad shows the ad as soon as it loads. The listener receives both callbacks and
        // the shower and handles the rest of the flow.
        interstitialHelper.loadAd(
            AdProviderConfig.getSettingConfig(),
            InterstitialLoadListener(
                useCommonConfig,
                finishCallback,
                doneCallback,
                isSplash,
                adShower
            ),
            showAfterLoad = true
        )
    }

}
