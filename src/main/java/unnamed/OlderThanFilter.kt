/*
 * Passes an ad once at least minAge has passed between its load time and now; unlike AgeFilter, it
 * also accepts a load time of 0.
 */
package unnamed

class OlderThanFilter(
        private val minAge: Long,
        private val now: Long
) : OneArgAction<AdWrapper, Boolean> {

    override fun invoke(it: AdWrapper): Boolean {
        return now - it.loadTime >= minAge
    }
}
