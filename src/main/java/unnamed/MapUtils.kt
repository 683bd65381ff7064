/*
 * Turns a Pair into an immutable one-entry map through Collections.singletonMap, where either the
 * key or the value may be null.
 */
package unnamed

import java.util.Collections

fun <K: Any?, V: Any?> Pair<K, V>.toSingletonMap(): Map<K, V> = Collections.singletonMap(this.first, this.second)
