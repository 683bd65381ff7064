/*
 * On each folder list change, signals the fragment's pending emitter, and signals the visible
 * emitter only while the fragment is visible; the list itself is ignored.
 */
package unnamed

import androidx.lifecycle.Observer

class ListDataObserver(private val fragment: FilterFragment) : Observer<List<Folder>> {
    override fun onChanged(it: List<Folder>?) {
        onDataLoaded(it)
    }

    fun onDataLoaded(it: List<Folder>?) {
        fragment.pendingEmitter?.onNext(Unit)
        if (fragment.isSupportVisible) {
            fragment.visibleEmitter?.onNext(Unit)
        }

    }
}
