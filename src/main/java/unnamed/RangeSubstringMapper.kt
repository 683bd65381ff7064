/*
 * Maps an inclusive index range to that slice of the held text.
 */
package unnamed

import kotlin.ranges.IntRange

class RangeSubstringMapper(val input: CharSequence) : OneArgAction<IntRange, String> {
    override fun invoke(range: IntRange): String = input.substring(range)
}
