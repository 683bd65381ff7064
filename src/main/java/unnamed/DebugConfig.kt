package unnamed

import android.util.Log

object DebugConfig {
    val isDebug: Boolean
        get() {
            val boolean = false
            Log.i("debug", boolean.toString())
            return boolean
        }
}
