/*
 * Does nothing when run. RateClickListener uses it as the cancel action.
 */
package unnamed

object NoopAction : NoArgAction<Unit> {
    override fun run() {}
}
