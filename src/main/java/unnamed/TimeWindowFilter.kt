package unnamed

class TimeWindowFilter(
    private val minAge: Long, private val now: Long
) : (AdWrapper) -> Boolean {
    /**
     * An ad passes when its age, now minus loadTime, is at least minAge.
     */
    override operator fun invoke(it: AdWrapper): Boolean =
        now - it.loadTime >= minAge
}
