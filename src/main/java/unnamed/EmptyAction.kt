package unnamed

/** Empty action. */
object EmptyAction : () -> Unit {
    /**
     * Calling this has no effect, the same as NoOpAction.
     */
    override fun invoke() {
        // Intentionally no-op
    }
}
