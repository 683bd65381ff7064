/*
 * Serves as a no-op completion callback.
 */
package unnamed

object ReloadAdCallback : NoArgAction<Unit> {

    override fun run() {
        runAction()
    }

    /**
     * Does nothing, so running this callback has no effect.
     */
    private fun runAction() {
        // empty
    }
}
