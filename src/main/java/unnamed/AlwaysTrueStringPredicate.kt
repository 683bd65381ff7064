/*
 * Accepts every string: apply delegates to accept, which always returns true.
 */
package unnamed

object AlwaysTrueStringPredicate : OneArgAction<String, Boolean> {
    override fun apply(item: String) = accept(item)

    fun accept(string: String): Boolean = true

}
