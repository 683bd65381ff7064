package unnamed

import androidx.lifecycle.Observer

/**
 * Watches the title (the theme name) that Main1Activity pushes. A change marks the list as changed;
 * it is redrawn at once if the fragment is visible, otherwise when it next becomes visible.
 */
class TitleObserver(private val fragment: FilterFragment) : Observer<String> {
    override fun onChanged(title: String?) {
        fragment.pendingEmitter?.onNext(Unit)
        if (fragment.isSupportVisible) {
            fragment.visibleEmitter?.onNext(Unit)
        }
    }
}
