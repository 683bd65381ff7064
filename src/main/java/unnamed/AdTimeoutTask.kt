/*
 * Runs as the timeout callback for one ad platform and index, handing the unit string to the
 * manager before calling the retry action with the same slot, strategy and listener.
 */
package unnamed

class AdTimeoutTask (
  private val manager: AdManager,
  private val unitPair: Pair<Any?, String>,
  private val platform: AdPlatform,
  private val index: Int,
  private val retryAction: (slotId: Int, curStrategy: String?, depth: Int, adListener: AdEventListener) -> Unit,
  private val slotId: Int,
  private val strategyCode: String,
  private val adListener: AdEventListener,
) : () -> Unit {
  // On timeout: records the unit, logs it and retries at the next depth.
  override fun invoke() {
    manager.assignUnitToken(unit)
    LogUtil.log(
      manager,
      "${platform.code}: indexGoogle:$index, 超时"
    )
    // An index of 2 that times out retries at depth 3.
    retryAction.invoke(slotId, strategyCode, index + 1, adListener)
  }

  private inline val unit: String
    get() = unitPair.second
}
