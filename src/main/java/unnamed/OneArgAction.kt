package unnamed

/**
 * Variance lets an action accept broader argument types and return narrower result types. It is a
 * Kotlin function too: implementers override apply or invoke, and each calls the other.
 */
interface OneArgAction<in P1, out R> : ResultProvider<R>, (P1) -> R {
    fun apply(p: P1):R = invoke(p)
    override fun invoke(p: P1): R = apply(p)
}
