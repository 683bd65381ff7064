/*
 * Writes -1 under shut_down_time in the default MMKV store when run.
 */
package unnamed

import com.tencent.mmkv.MMKV
import io.reactivex.functions.Action

/**
 * 重置想要停止的时间状态
 */
object ShutdownTimeResetTask : Action {
  override fun run() {
    MMKV.defaultMMKV()
        .encode("shut_down_time", -1)
  }
}
