package unnamed

/**
 * True once the ad is at least maxAge old. Example: now 10000, loadTime 4000, maxAge 5000 gives
 * 6000 >= 5000, so true. The listener an ad is handed to marks it with the negated start time of
 * its request (-4000), which counts as that time.
 */
class OldAdFilter(private val maxAge: Long, private val now: Long) : (AdWrapper) -> Boolean {
    override fun invoke(it: AdWrapper): Boolean {
        return now - Math.abs(it.loadTime) >= maxAge
    }
}
