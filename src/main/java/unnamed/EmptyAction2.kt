package unnamed

/**
 * Stateless no-op, for callers that require an action when nothing should follow.
 */
object EmptyAction2 : NoArgAction<Unit> {

    override fun run() {
        runAction()
    }

    private fun runAction() {
        // empty
    }
}
