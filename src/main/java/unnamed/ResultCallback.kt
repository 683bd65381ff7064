/*
 * Declares one action, execute, which takes no arguments and returns nothing.
 */
package unnamed

interface ResultCallback<IT, SL> {
    fun execute()
}
