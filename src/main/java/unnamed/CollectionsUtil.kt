/*
 * Provides in-place bulk removal driven by a one-argument predicate. Random-access lists are
 * compacted by index and then trimmed from the end, and other lists fall back to iterator removal.
 * The removeWhen flag decides whether matching or non-matching elements are dropped.
 */
package unnamed

import java.util.RandomAccess

open class CollectionsUtil {
    constructor() : super()

    companion object {
        // Removes each element whose predicate result equals removeWhen, through the iterator's
        // own remove, and returns whether anything was removed.
        fun <T> removeAllIterable(iterable: MutableIterable<T>, predicate: OneArgAction<in T, Boolean>, removeWhen: Boolean): Boolean {
            var removed: Boolean = false
            val it = iterable.iterator()
            while (it.hasNext()) {
                if (predicate.apply(it.next()) == removeWhen) {
                    it.remove()
                    removed = true
                }
            }
            return removed
        }

        // Removes the elements for which the predicate returns true.
        fun <T> removeAll(list: MutableList<T>, predicate: OneArgAction<in T, Boolean>): Boolean {
            return removeAllFromList(list, predicate, true)
        }

        // Returns false when nothing was removed, including for an empty list, because then length
        // ends equal to the size.
        fun <T> removeAllFromList(list: MutableList<T>, predicate: OneArgAction<in T, Boolean>, removeWhen: Boolean): Boolean {
            if (list !is RandomAccess) {
                return removeAllIterable(list, predicate, removeWhen)
            }
            val lastIndex = list.lastIndex
            var length = 0
            if (lastIndex >= 0) {
                var index = 0
                // Kept elements are copied forward into slot length. Example: [1,2,3,4] with an
                // is-even predicate and removeWhen true becomes [1,3,3,4] with length 2.
                while (true) {
                    val element = list[index]
                    if (predicate.apply(element) != removeWhen) {
                        if (length != index) {
                            list[length] = element
                        }
                        length++
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            if (length >= list.size) {
                return false
            }
            // Trims the tail from the last index down, so no removal shifts the other elements. In
            // the example, indices 3 and 2 go, leaving [1,3].
            for (i in list.lastIndex downTo length) {
                list.removeAt(i)
            }
            return true
        }
    }
}
