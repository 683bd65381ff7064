package unnamed

/**
 * A second no-op action taking 4 parameters.
 */
object NoOpQuadActionAlt : (CharSequence, Int, Int, Int) -> Unit {
    /**
     * Another stateless instance; all four arguments are ignored and nothing happens.
     */
    override operator fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {}
}
