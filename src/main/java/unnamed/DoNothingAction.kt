/*
 * Zero-argument action whose run does nothing and returns Unit.
 */
package unnamed

object DoNothingAction: LambdaBase<Unit>(0), NoArgAction<Unit> {
    override fun run() {
    }
}
