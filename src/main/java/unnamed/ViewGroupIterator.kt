/*
 * Iterates a view group's children by index, rechecking childCount each time.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(private val vg: ViewGroup) : MutableIterator<View> {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < vg.childCount
    }

    override fun remove() {
        // Stepping back keeps the child that shifts down from being skipped. For example, after
        // next returns child 0 the index is 1, and remove brings it back to 0.
        vg.removeViewAt(--index)
    }

    override fun next(): View {
        return vg.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }
}
