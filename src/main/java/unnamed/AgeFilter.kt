/*
 * Passes an ad only if its load time is above zero and at least minAge has passed between that
 * time and now.
 */
package unnamed

class AgeFilter(
        private val minAge: Long,
        private val now: Long
) : OneArgAction<AdWrapper, Boolean> {

    override fun invoke(ad: AdWrapper): Boolean {
        return ad.loadTime > 0 && now - ad.loadTime >= minAge
    }
}
