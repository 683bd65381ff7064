package unnamed

class MappingIterator<T, R>(
    private val source: TransformingSequence<T, R>
) : Iterator<R> {
    /**
     * Iterator taken once at construction; next() maps each element through the transformer.
     */
    private val iterator = source.sequence.iterator()
    override fun hasNext() = iterator.hasNext()
    override fun next() = source.transformer.invoke(iterator.next())
}
