/*
 * Hands the subscription's Disposable to the play-control manager as its progress timer, so the
 * manager keeps hold of that subscription.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ProgressTimerConsumer<T : Any> : Consumer<Disposable>{
    override fun accept(disposable: Disposable) {
        PlayControlManager.instance.setProgressTimer(disposable)
    }

    companion object {
        val instance = ProgressTimerConsumer<Any>()
    }
}
