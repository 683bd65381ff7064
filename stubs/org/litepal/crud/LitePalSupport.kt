// Stand-in for LitePal's model base class (see org/litepal/LitePal.kt): a saved model knows its row
// id and saves, updates and deletes itself.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    @Transient
    internal var baseObjId: Long = 0

    fun isSaved() = baseObjId > 0

    /** Inserts the model, or updates its row when it was saved or found before. */
    fun save(): Boolean {
        val table = javaClass.simpleName
        val values = LitePal.toValues(this)
        if (isSaved() && LitePal.db.update(table, values, "id = ?", arrayOf(baseObjId.toString())) > 0) return true
        baseObjId = LitePal.db.insert(table, null, values)
        return baseObjId > 0
    }

    /** Updates every row that the conditions match with this model's values, or inserts it when none does. */
    fun saveOrUpdate(vararg conditions: String?): Boolean {
        if (conditions.isEmpty()) return save()
        val table = javaClass.simpleName
        LitePal.db.query(table, arrayOf("id"), conditions[0], LitePal.args(conditions), null, null, null).use { cursor ->
            if (!cursor.moveToFirst()) return save()
            LitePal.db.update(table, LitePal.toValues(this), conditions[0], LitePal.args(conditions))
            baseObjId = cursor.getLong(0)
            return true
        }
    }

    fun delete(): Int {
        if (!isSaved()) return 0
        val rows = LitePal.db.delete(javaClass.simpleName, "id = ?", arrayOf(baseObjId.toString()))
        baseObjId = 0
        return rows
    }
}
