package unnamed

/**
 * A function that takes four arguments.
 */
interface QuadFunction<in P1, in P2, in P3, in P4, out R> : ResultProvider<R> {
    /**
     * Four-argument call; implementers also satisfy ResultProvider<R>.
     */
    fun apply(t1: P1, t2: P2, t3: P3, t4: P4): R
}
