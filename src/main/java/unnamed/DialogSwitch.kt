package unnamed

import com.tencent.mmkv.MMKV

/**
 * Whether the lock-screen player is offered through its prompt dialog (on unless the stored
 * "lock_dialog" switch says otherwise); when off, the player is turned on without asking.
 */
object DialogSwitch {
    fun isEnabled(): Boolean = MMKV.defaultMMKV().decodeBool("lock_dialog", true)
}
