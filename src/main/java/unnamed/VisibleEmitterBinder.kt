package unnamed

/** Binds the observable to the fragment's visible emitter. */
class VisibleEmitterBinder<T>(private val fragment: BaseVisibleFragment) : LC<T> {
    override fun a(it: KC<T>) {
        // Unchecked cast: the emitter is stored as KC<Unit> whatever T is.
        fragment.visibleEmitter = it as KC<Unit>
    }
}
