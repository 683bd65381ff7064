/*
 * Iterates the ranges of the input that lie between successive matches, as in a regex split. state
 * is -1 when the next range has not been computed, 0 when iteration is over, and 1 when nextRange
 * holds a ready range. hasNext and next compute it lazily through calculateNext, and next sets
 * state back to -1. Once the last range is produced, which always runs to the input's end,
 * nextSearch becomes -1.
 */
package unnamed

import kotlin.ranges.IntRange

@Suppress("NAME_SHADOWING")
class MatchRangeIterator(private val sequence: RegexMatchSequence) : Iterator<IntRange> {
    private var matchCount = 0
    private var state = -1
    /**
     * The start is clamped into 0..input.length, so a negative startIndex begins at 0.
     */
    private var nextStart: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextSearch = nextStart
    private var nextRange: IntRange? = null

    fun calculateNext() {
        if (nextSearch < 0) {
            state = 0
            nextRange = null
            return
        }

        // With length = 2, the first call yields the text before the first match and the second
        // call makes the rest of the input the final range, so a positive length allows at most
        // that many ranges.
        if (sequence.length > 0) {
            matchCount += 1
            // Limit reached: the rest of the input becomes the last range
            if (matchCount >= sequence.length) {
                nextRange = nextStart..sequence.input.lastIndex
                nextSearch = -1
                state = 1
                return
            }
        }

        // This is reached when an empty match at the very end has pushed nextSearch past the
        // input; the remaining range is then emitted without another search.
        if (nextSearch > sequence.input.length) {
            nextRange = nextStart..sequence.input.lastIndex
            nextSearch = -1
            state = 1
            return
        }

        val match = sequence.getNextMatch(sequence.input, nextSearch)
        if (match == null) {
            nextRange = nextStart..sequence.input.lastIndex
            nextSearch = -1
        } else {
            val (index, length) = match
            nextRange = nextStart until index
            nextStart = index + length
            // An empty match moves the search on by one so the same position is not matched again,
            // while the next range still begins at that match.
            nextSearch = nextStart + (if (length == 0) 1 else 0)
        }
        state = 1
    }

    public override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    public override fun next(): IntRange {
        if (state == -1)
            calculateNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}
