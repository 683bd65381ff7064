package unnamed

import android.util.Log

/**
 * One ad slot of the app ("ad_flow_banner", "ad_banner", "ad_flow", "ad_inter", "ad_reward"...):
 * it requests the slot's ads through AdManager on the platform that the caller's config picks,
 * keeps each ad that loads until its owner takes it (removeAd) or destroys the slot, and passes an
 * ad's later events on to the listener that the ad was handed to.
 *
 * Helpers of one name share their ads, so a helper made anew (InterstitialAdManager makes one on
 * each call) finds what an earlier one loaded; an ad handed to one owner is not handed to another.
 * A new ad's loadTime is the time it loaded, until the listener it is handed to marks it otherwise.
 *
 * @param timeout how long, in ms, a caller waits for a new ad before it hears that none came; 0
 * waits as long as AdManager's own timeouts take.
 * @param tag the owner, in the log and in the ads handed to it.
 */
class AdSource(val name: String, private val timeout: Long = 0, private val tag: String = "") {
    private val ads = cache.getOrPut(name) { ArrayList() }
    private val requests = ArrayList<Request>()

    /** The slot's cached ads that match it are dropped before each load. */
    var filter: (AdWrapper) -> Boolean = { false }

    /** Requests sent and not yet answered. */
    var loadingCount = 0
        private set

    /** The key of the ad that the owner shows now; it is not handed over again. */
    var currentKey: String? = null

    /**
     * Hands [listener] an ad: a cached one that passes [filter] and is no other owner's (nor the one
     * shown now), or else a new one from the platform that [config] picks. With [showAfterLoad] (the ad is shown as soon
     * as it is handed over) a cached ad counts only when it is ready to show.
     */
    fun loadAd(
        config: String,
        listener: AdEventListener,
        filter: (AdWrapper) -> Boolean = AlwaysTrueItemPredicate,
        showAfterLoad: Boolean = false
    ) {
        ads.filter(this.filter).forEach { drop(it) }
        val cached = ads.firstOrNull {
            (it.listenerOwner == null || it.listenerOwner == tag) && it.key != currentKey && filter(it) &&
                (!showAfterLoad || InterstitialReadyFilter(it))
        }
        if (cached != null) {
            Log.i("AdSource", "$name: cached ad ${cached.key} for $tag")
            hand(cached, listener)
            return
        }
        val platform = AdPicker.pickAd(config)
        if (platform == AdPlatform.NO) {
            listener.onAdFailed(null, name)
            return
        }
        loadingCount++
        val request = Request(listener)
        if (platform == AdPlatform.FACEBOOK) {
            AdManager.requestAdFaceBook(AdManager.formatOf(name), name, 0, request)
        } else {
            AdManager.requestAdGoogle(AdManager.formatOf(name), name, 0, request)
        }
    }

    fun findAd(key: String): AdWrapper? = ads.firstOrNull { it.key == key }

    fun findAd(filter: (AdWrapper) -> Boolean): AdWrapper? = ads.firstOrNull(filter)

    /** The owner has taken the ad (it shows it now): the slot lets it go without destroying it. */
    fun removeAd(key: String) {
        ads.removeAll { it.key == key }
    }

    /**
     * Destroys the ads handed to this owner that are still here (each one's listener hears it go),
     * and hands nothing more to this helper's requests still under way.
     */
    fun destroy() {
        requests.toList().forEach { it.answer() }
        ads.filter { it.listenerOwner == tag }.forEach {
            it.listener?.onAdDismissed(platformOf(it), it.key)
            drop(it)
        }
    }

    private fun drop(wrapper: AdWrapper) {
        ads.remove(wrapper)
        wrapper.destroy()
    }

    private fun hand(wrapper: AdWrapper, listener: AdEventListener) {
        wrapper.setListener(listener, tag)
        listener.onAdLoaded(platformOf(wrapper), wrapper)
    }

    /**
     * One request: its answer goes to its listener, once; an ad that comes after the caller stopped
     * waiting is kept for a later load. The events of an ad go to the listener it was handed to.
     */
    private inner class Request(private val listener: AdEventListener) : AdEventListener {
        private var answered = false
        private val timer = if (timeout > 0) AdCountdownTimer(AdManager, ::giveUp, timeout, 1000).start() else null

        init {
            requests.add(this)
        }

        fun answer(): Boolean {
            if (answered) return false
            answered = true
            timer?.cancel()
            loadingCount--
            requests.remove(this)
            return true
        }

        private fun giveUp() {
            if (answer()) listener.onAdFailed(null, name)
        }

        private fun listenerOf(key: String) = findAd(key)?.listener ?: listener

        override fun onAdLoaded(platform: String, adWrapper: AdWrapper) {
            adWrapper.loadTime = System.currentTimeMillis()
            ads.add(adWrapper)
            if (answer()) hand(adWrapper, listener)
        }

        override fun onAdFailed(platform: String?, key: String) {
            if (answer()) listener.onAdFailed(platform, name)
        }

        override fun onAdShown(platform: String, key: String) = listenerOf(key).onAdShown(platform, key)

        override fun onAdClicked(platform: String, key: String) = listenerOf(key).onAdClicked(platform, key)

        override fun onAdDismissed(platform: String, key: String) = listenerOf(key).onAdDismissed(platform, key)

        override fun onAdClosed(platform: String, key: String, other: Any) =
            listenerOf(key).onAdClosed(platform, key, other)
    }

    companion object {
        private val cache = HashMap<String, MutableList<AdWrapper>>()

        private fun platformOf(wrapper: AdWrapper) =
            (if (wrapper.realAd is com.facebook.ads.Ad) AdPlatform.FACEBOOK else AdPlatform.GOOGLE_ADMOB).code
    }
}
