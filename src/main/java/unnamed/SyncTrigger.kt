package unnamed

import io.reactivex.functions.Consumer

object SyncTrigger : Consumer<Long> {

    /**
     * Ignores the emitted value, so every emission, null included, syncs the progress.
     */
    override fun accept(it: Long?) {
        PlayControlManager.instance.syncProgress()
    }

}
