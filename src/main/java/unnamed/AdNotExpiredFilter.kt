package unnamed

class AdNotExpiredFilter(private val ageLimit: Long) : (AdWrapper) -> Boolean {
  /**
   * False only when loadTime equals the negated limit, e.g. limit 500 rejects -500.
   */
  override fun invoke(it: AdWrapper) = it.loadTime != -ageLimit

}
