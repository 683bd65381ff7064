/*
 * Predicate that keeps ad wrappers whose loadTime is greater than zero.
 */
package unnamed

object PositiveCountFilter : (AdWrapper) -> Boolean {
    override fun invoke(it: AdWrapper): Boolean {
        return it.loadTime > 0
    }
}
