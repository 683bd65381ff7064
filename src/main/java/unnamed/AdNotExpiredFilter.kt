package unnamed

class AdNotExpiredFilter(private val requestTime: Long) : (AdWrapper) -> Boolean {
  /**
   * False only when loadTime equals the negated request time, e.g. 500 rejects -500.
   */
  override fun invoke(ad: AdWrapper) = ad.loadTime != -requestTime

}
