/*
 * Singleton list row of item type 2; the new-sheet click puts it first.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

object HeaderItem : MultiItemEntity {
    override fun getItemType(): Int = 2

}
