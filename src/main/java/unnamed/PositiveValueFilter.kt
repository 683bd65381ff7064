package unnamed

/** Keeps only ads whose load time is positive. */
object PositiveValueFilter : (AdWrapper) -> Boolean {
    /**
     * Drops zero and negative times, such as the negated delay banners get.
     */
    override fun invoke(it: AdWrapper) = it.loadTime > 0
}
