/*
 * A shared function object that does nothing when invoked.
 */
package unnamed

object NoOpTask: () -> Unit {
    override fun invoke() {
       doNothing()
    }

    private fun doNothing(){

    }
}
