package unnamed

class TimeWindowFilter(
    private val startTime: Long, private val endTime: Long
) : (AdWrapper) -> Boolean {
    /**
     * An ad passes when its age, endTime minus loadTime, is at least startTime.
     */
    override operator fun invoke(it: AdWrapper): Boolean =
        endTime - it.loadTime >= startTime
}
