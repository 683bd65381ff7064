package unnamed

class MappingIterator(
    private val source: EG
) : Iterator<Any?> {
    /**
     * Iterator taken once at construction; next() maps each element through EG.b(source).
     */
    private val iterator = EG.a(source).iterator()
    override fun hasNext() = iterator.hasNext()
    override fun next() = EG.b(source).invoke(iterator.next())
}
