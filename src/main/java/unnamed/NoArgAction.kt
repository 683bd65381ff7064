package unnamed

/**
 * Zero-argument counterpart of OneArgAction; run returns the action's result.
 */
interface NoArgAction<out R> : ResultProvider<R> {
    fun run():R
}
