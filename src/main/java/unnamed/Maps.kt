/*
 * Builds maps: mapOf fills a LinkedHashMap sized from the pair count, so insertion order is kept.
 * A later pair with a duplicate key overwrites the earlier value, and with no pairs the shared
 * empty map is returned.
 */
package unnamed

import java.util.LinkedHashMap

fun <K: Any?, V: Any?> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

fun <K: Any, V: Any> mapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    return if (pairs.isNotEmpty())
        pairs.toMapTo(LinkedHashMap(newCapacity(pairs.size)))
    else
        emptyMap()
}

/**
 * Sizes the map so the expected entries fit under the default 0.75 load factor without rehashing:
 * 2 gives 3 and 6 gives 6 + 2 = 8, while from 2^30 upward the result is capped at Int.MAX_VALUE.
 */
fun newCapacity(expectedSize: Int): Int =
        when {
            expectedSize < 3   -> expectedSize + 1
            expectedSize < 1073741824 -> expectedSize + expectedSize / 3
            else                 -> Int.MAX_VALUE
        }

fun <K: Any, V: Any, M : MutableMap<in K, in V>> Array<out Pair<K, V>>.toMapTo(destination: M): M
        = destination.putAllPairs(this).run { destination }

fun <K: Any, V: Any> MutableMap<in K, in V>.putAllPairs(pairs: Array<out Pair<K, V>>)
        = pairs.forEach { (key, value) -> put(key, value) }
