package unnamed

object NoOpAction2 : () -> Unit {
  /**
   * Calling it has no effect; it serves as an empty default callback.
   */
  override operator fun invoke() {
    noOp()
  }

  private fun noOp() {}
}
