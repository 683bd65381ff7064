package unnamed

import kotlin.jvm.internal.Reflection

/**
 * Function reference to [SongOperationFragment.onSheetChanged], the reload of the fragment's list.
 */
class InitListDataFunction(private val receiver: SongOperationFragment) :
  NoArgAction<Unit> {
  /**
   * Running this reference reloads the receiver's list.
   */
  override fun run() = callInitListData()

  fun callInitListData() {
    receiver.onSheetChanged()
  }

  val name get() = "onSheetChanged"

  /**
   * The owner is SongOperationFragment's Kotlin class.
   */
  fun getOwner() = Reflection.getOrCreateKotlinClass(SongOperationFragment::class.java)

  /**
   * A JVM descriptor: no arguments, void return.
   */
  fun getSignature() = "onSheetChanged()V"
}
