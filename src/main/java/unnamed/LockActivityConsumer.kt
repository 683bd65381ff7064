package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.main.LockActivity

/**
 * Passes every Disposable straight to the activity's setDisposable.
 */
class LockActivityConsumer(private val lockActivity: LockActivity): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        lockActivity.disposable = t
    }
}
