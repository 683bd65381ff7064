package unnamed

/** Keeps only ads whose load time is not the negated delay. */
class DelayedAdFilter(private val delayMillis: Long) : (AdWrapper) -> Boolean {
    /**
     * Excludes ads that SongListBannerAdListener tagged with this same negated delay.
     */
    override fun invoke(it: AdWrapper) = it.loadTime != -delayMillis
}
