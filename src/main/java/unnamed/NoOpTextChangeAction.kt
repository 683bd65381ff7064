package unnamed

/**
 * A no-op text-change callback: the text, start, before and count are ignored.
 */
object NoOpTextChangeAction : (CharSequence, Int, Int, Int) -> Unit {
    /**
     * Stateless; nothing happens.
     */
    override operator fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {}
}
