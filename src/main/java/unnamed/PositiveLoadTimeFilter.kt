/*
 * Accepts an AdWrapper only when its loadTime is greater than zero.
 */
package unnamed

object PositiveLoadTimeFilter : OneArgAction<AdWrapper, Boolean> {
    override fun apply(t: AdWrapper): Boolean {
        return t.loadTime > 0L
    }

}
