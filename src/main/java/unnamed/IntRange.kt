package unnamed

/**
 * A range of values of type `Int`.
 */
class IntRange(val first: Int, val last: Int) : Iterable<Int> by IntProgression.fromClosedRange(first, last, 1), ClosedRange<Int> {
    override val start: Int get() = first

    override val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal regardless of bounds, e.g. 5..1 equals 1..0.
     */
    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges share hash -1 to match equals; 2..5 gives 31*2+5 = 67.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
