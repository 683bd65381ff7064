/*
 * Reports debug mode as always false and logs that value on each call.
 */
package unnamed

import android.util.Log

object DebugConfig {
    fun isDebug(): Boolean {
        val boolean = false
        Log.i("debug", boolean.toString())
        return boolean
    }
}
