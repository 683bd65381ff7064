/*
 * Accepts every ad wrapper: apply delegates to accept, which always returns true.
 */
package unnamed

object AlwaysTrueItemPredicate : OneArgAction<AdWrapper, Boolean> {
    override fun apply(item: AdWrapper) = accept(item)

    fun accept(adWrapper: AdWrapper): Boolean = true
}
