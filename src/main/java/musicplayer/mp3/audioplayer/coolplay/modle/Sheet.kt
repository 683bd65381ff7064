/*
 * LitePal-persisted named song list, shown as list item type 1. Equality and hashing use only
 * name, so same-named sheets are equal whatever their sheetId. create holds epoch milliseconds
 * taken at construction.
 */
package musicplayer.mp3.audioplayer.coolplay.modle

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.litepal.crud.LitePalSupport

class Sheet(var name: String, var remark: String) : LitePalSupport(), MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }

    var sheetId =0
    var create = System.currentTimeMillis() //创建时间戳
    var path:String?=null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Sheet::class.java != other::class.java) return false

        val sheet = other as Sheet?

        return (name == sheet!!.name

                )
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
