package unnamed

/**
 * A shared callback that does nothing when invoked.
 */
object NoOpAction3: () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing(){

    }
}
