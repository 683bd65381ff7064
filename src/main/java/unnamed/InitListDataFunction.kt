package unnamed

import kotlin.jvm.internal.Reflection

/**
 * Function reference to [SongOperationFragment.initListData].
 */
class InitListDataFunction(receiver: SongOperationFragment) :
  FunctionReference4(0, receiver), NoArgAction<Unit> {
  /**
   * Running this reference calls initListData on the receiver.
   */
  override fun run() = callInitListData()

  fun callInitListData() {
    (receiver as SongOperationFragment).initListData()
  }

  override val name get() = "initListData"

  /**
   * The owner is SongOperationFragment's Kotlin class.
   */
  override fun getOwner() = Reflection.getOrCreateKotlinClass(SongOperationFragment::class.java)

  /**
   * A JVM descriptor: no arguments, void return.
   */
  override fun getSignature() = "initListData()V"
}
