/*
 * On each title change, signals the pending emitter, and signals the visible emitter only while
 * the fragment is visible.
 */
package unnamed

import androidx.lifecycle.Observer

class SongListTitleObserver(private val fragment: SongListFragment) : Observer<String> {
    override fun onChanged(s: String) {
        fragment.pendingEmitter?.onNext(Unit)
        if (fragment.isSupportVisible) {
            fragment.visibleEmitter?.onNext(Unit)
        }
    }
}
