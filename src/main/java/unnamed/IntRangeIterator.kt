/*
 * Yields values from first toward last by step and stops after returning last: 1 to 5 with step 2
 * gives 1, 3, 5.
 */
package unnamed

class IntRangeIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * With first 5, last 1 and step 1, the iterator starts empty.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
