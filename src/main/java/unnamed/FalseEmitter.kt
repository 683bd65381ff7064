/*
 * Emits a single false to each subscriber and then completes the observable.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object FalseEmitter : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        emitter.onNext(false)
        emitter.onComplete()
    }

}
