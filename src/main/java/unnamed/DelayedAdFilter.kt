package unnamed

/** Keeps only ads whose load time is not the negated request time. */
class DelayedAdFilter(private val requestTime: Long) : (AdWrapper) -> Boolean {
    /**
     * Excludes ads that SongListBannerAdListener tagged with this same negated request time.
     */
    override fun invoke(ad: AdWrapper) = ad.loadTime != -requestTime
}
