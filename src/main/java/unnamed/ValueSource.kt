package unnamed

/**
 * A source of values.
 *
 * @see ValueBox
 */
interface ValueSource<T> {

    /**
     * The contained value.
     *
     * @see ValueBox.value
     */
    val value: T
}
