package unnamed

/**
 * True once the ad is at least maxAge old. Example: now 10000, loadTime 4000, maxAge 5000 gives
 * 6000 >= 5000, so true.
 */
class OldAdFilter(private val maxAge: Long, private val now: Long) : (AdWrapper) -> Boolean {
    override fun invoke(it: AdWrapper): Boolean {
        return now - it.loadTime >= maxAge
    }
}
