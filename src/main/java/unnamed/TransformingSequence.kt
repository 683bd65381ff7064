/*
 * Maps source items through the transformer. Its iterator is a MappingIterator built from this
 * sequence, which holds both.
 */
package unnamed

class TransformingSequence<T, R> internal constructor(internal val sequence: SequenceSource<T>, internal val transformer: OneArgAction<T, R>) : SequenceSource<R> {
    override fun iterator(): Iterator<R> {
        return MappingIterator<T, R>(this)
    }
}
