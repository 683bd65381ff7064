package unnamed

/**
 * Zero-argument counterpart of OneArgAction; run returns the action's result. Implementers
 * override run or invoke, and each calls the other.
 */
interface NoArgAction<out R> : ResultProvider<R>, () -> R {
    fun run():R = invoke()
    override fun invoke(): R = run()
}
