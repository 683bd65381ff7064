/*
 * Exposes a SequenceSource as an Iterable by returning the source's iterator.
 */
package unnamed

class SequenceIterable<T>(private val source: SequenceSource<T>) : Iterable<T> {
    override fun iterator() = source.iterator()
}
