package unnamed

/** Empty action. */
object NoOpAction : () -> Unit {
    /**
     * Calling this has no effect.
     */
    override fun invoke() {
        // Intentionally no-op
    }
}
