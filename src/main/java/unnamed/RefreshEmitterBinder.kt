package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Binds the observable to the fragment's pending emitter, which marks the list as changed; the twin
 * of VisibleEmitterBinder.
 */
class RefreshEmitterBinder(private val fragment: BaseVisibleFragment) : ObservableOnSubscribe<Unit> {
    override fun subscribe(it: ObservableEmitter<Unit>) {
        fragment.pendingEmitter = it
    }
}
