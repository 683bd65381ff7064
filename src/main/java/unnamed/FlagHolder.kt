/*
 * Holds one check, isEnabled, which throws NullPointerException on every call.
 */
package unnamed

class FlagHolder {
    fun isEnabled(): Boolean {
        throw NullPointerException()
    }
}
