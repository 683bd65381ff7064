/*
 * A singleton callback that does nothing when invoked.
 */
package unnamed

object ChooseTimeAdCallback : () -> Unit {
  override operator fun invoke() {
    noOp()
  }

  private fun noOp() {}
}
