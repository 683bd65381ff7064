package unnamed

import kotlin.ranges.IntRange

/**
 * A sequence of the ranges of [input] that lie between the matches found by [getNextMatch],
 * starting from [startIndex]. A positive [length] caps the number of ranges.
 */
class RegexMatchSequence(
    val input: CharSequence,
    val startIndex: Int, val length: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Each call returns a fresh iterator, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
