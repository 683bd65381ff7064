package unnamed

import kotlin.ranges.IntRange

public fun coerceIn(value: Int, minimum: Int, maximum: Int): Int {
    // An empty range is rejected rather than choosing one of its bounds.
    if (minimum > maximum) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximum} is less than minimum ${minimum}.")
    }
    if (value < minimum) return minimum
    if (value > maximum) return maximum
    return value
}

/**
 * Step -1, so 5 downTo 3 yields 5, 4, 3. The progression is empty when to is greater than this.
 */
infix public fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to `this` value, then the returned range is empty.
 */
infix public fun Int.until(to: Int): IntRange {
    // At Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE and give a huge range. The empty range
    // is returned instead.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..to - 1
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 *
 * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
 */
public fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 *
 * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
 */
public fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}
