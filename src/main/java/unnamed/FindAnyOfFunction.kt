package unnamed

// Returns the index of the first match and the length of the matched string.
class FindAnyOfFunction(val strings: List<String>, val ignoreCase: Boolean) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    /**
     * Returns the first occurrence at or after index p2, or null when none of the strings appears
     * there.
     */
    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? =
        p1.findAnyOf(strings, p2, ignoreCase)?.let { (index, value) -> Pair(index, value.length) }
}
