package unnamed

/**
 * A function that takes four arguments.
 */
interface QuadFunction<in P1, in P2, in P3, in P4, out R> : ResultProvider<R>, (P1, P2, P3, P4) -> R {
    /**
     * Four-argument call; implementers also satisfy ResultProvider<R>. Implementers override
     * apply or invoke, and each calls the other.
     */
    fun apply(t1: P1, t2: P2, t3: P3, t4: P4): R = invoke(t1, t2, t3, t4)
    override fun invoke(t1: P1, t2: P2, t3: P3, t4: P4): R = apply(t1, t2, t3, t4)
}
