/*
 * A one-argument action that accepts every string by always returning true.
 */
package unnamed

object AlwaysTrueFilter: LambdaBase<Boolean>(1), OneArgAction<String, Boolean> {
    override fun apply(string: String): Boolean {
        return true
    }
}
