/*
 * A no-argument action whose run does nothing and returns Unit.
 */
package unnamed

object EmptyUnitAction : NoArgAction<Unit> {
    override fun run() {
    }

}
