/*
 * Lets for loops walk a view group's child views, and children exposes them as a SequenceSource.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.iterator(): Iterator<View> = ViewGroupIterator(this)
val ViewGroup.children: SequenceSource<View>
  get() = object : SequenceSource<View> { override fun iterator() = this@children.iterator() }
