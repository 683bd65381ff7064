package unnamed

import android.util.Log

/**
 * The ad code's log: each line is tagged with the simple class name of the object that writes it.
 */
object LogUtil {
    private fun tag(owner: Any?) = owner?.javaClass?.simpleName ?: "LogUtil"

    fun log(owner: Any?, message: String) {
        Log.d(tag(owner), message)
    }

    fun info(owner: Any?, message: String) {
        Log.i(tag(owner), message)
    }

    fun warn(owner: Any?, message: String) {
        Log.w(tag(owner), message)
    }

    fun error(owner: Any?, message: String) {
        Log.e(tag(owner), message)
    }
}
