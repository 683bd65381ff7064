/*
 * Serializable folder record that also reports a list view type, 1 unless another value is given
 * at construction.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Folder(var name: String, var dataType: Int, var sheetId: Int = 0, private var itemType: Int = 1) : Serializable,
        MultiItemEntity {
    override fun getItemType() = itemType


    override fun toString(): String {
        return "Folder(name=$name, dataType=$dataType, sheetID=$sheetId, itemType=$itemType)"
    }
}
