/*
 * Predicate that rejects ads whose loadTime equals the negated timeOffset; for example, offset
 * 4000 rejects loadTime -4000.
 */
package unnamed

class ExcludeAdFilter(private val timeOffset: Long) : (AdWrapper) -> Boolean {
    override fun invoke(it: AdWrapper): Boolean {
        return it.loadTime != -timeOffset
    }
}
