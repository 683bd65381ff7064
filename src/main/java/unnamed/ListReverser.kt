/*
 * Reverses the given list in place; the list must support set.
 */
package unnamed

import java.util.Collections

open class ListReverser : ListBase() {

    companion object {
        @JvmStatic
        fun <T> reverse(list: List<T>) {
            Collections.reverse(list)
        }
    }
}
