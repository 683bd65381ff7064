package unnamed

class AgeFilter(
        private val minAge: Long,
        private val now: Long
) : OneArgAction<AdWrapper, Boolean> {

    override fun invoke(it: AdWrapper): Boolean {
        // A load time of 0 or less never passes.
        return it.loadTime > 0 && now - it.loadTime >= minAge
    }
}
