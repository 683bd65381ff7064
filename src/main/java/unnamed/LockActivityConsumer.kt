package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.LockActivity

/**
 * Passes every LockEvent straight to the activity's setDisposable.
 */
class LockActivityConsumer<T>(private val lockActivity: LockActivity): iD<LockEvent> {
    override fun accept(t: LockEvent) {
        lockActivity.setDisposable(t)
    }
}
