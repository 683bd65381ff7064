package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Binds the observable to the fragment's visible emitter. */
class VisibleEmitterBinder<T>(private val fragment: BaseVisibleFragment) : ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        // Unchecked cast: the emitter is stored as ObservableEmitter<Unit> whatever T is.
        fragment.visibleEmitter = it as ObservableEmitter<Unit>
    }
}
