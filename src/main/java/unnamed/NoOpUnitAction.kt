/*
 * A no-argument action whose run does nothing and returns Unit.
 */
package unnamed

object NoOpUnitAction : NoArgAction<Unit> {
    override fun run() {
    }

}
