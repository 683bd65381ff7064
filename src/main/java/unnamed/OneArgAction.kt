package unnamed

/**
 * Variance lets an action accept broader argument types and return narrower result types.
 */
interface OneArgAction<in P1, out R> : ResultProvider<R> {
    fun apply(p: P1):R
}
