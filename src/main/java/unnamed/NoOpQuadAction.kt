package unnamed

/**
 * A no-op action taking 4 parameters.
 */
object NoOpQuadAction : (CharSequence, Int, Int, Int) -> Unit {
    /**
     * Stateless shared instance for any four-argument callback that should do nothing.
     */
    override fun invoke(chunk: CharSequence, offset: Int, count: Int, dupFlags: Int) {}
}
