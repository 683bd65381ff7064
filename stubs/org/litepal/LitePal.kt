// Stand-in for LitePal, the ORM that no registry here serves: a small object mapper over Android's
// SQLite doing the queries the app makes. Tables and columns follow the model classes named in
// assets/litepal.xml (a table per class, a column per field, an "id" key).
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private var helper: SQLiteOpenHelper? = null
    private var models: List<Class<*>> = emptyList()

    /** Reads assets/litepal.xml (dbname, version, mappings) and opens that database. */
    @JvmStatic
    fun initialize(context: Context) {
        val xml = context.assets.open("litepal.xml").bufferedReader().use { it.readText() }
        fun value(tag: String) = Regex("<$tag\\s+value=\"([^\"]+)\"").find(xml)?.groupValues?.get(1)
        models = Regex("<mapping\\s+class=\"([^\"]+)\"").findAll(xml).map { Class.forName(it.groupValues[1]) }.toList()
        helper?.close()
        // LitePal appends .db to dbname only when it lacks that ending; this stub always appends
        // it, so a dbname of "app.db" opens "app.db.db".
        helper = object : SQLiteOpenHelper(context, (value("dbname") ?: "litepal") + ".db", null, value("version")?.toInt() ?: 1) {
            override fun onCreate(db: SQLiteDatabase) = models.forEach { createTable(db, it) }
            // LitePal compares the mapped classes with the existing tables when the version rises
            // and adds or drops columns to match; here an upgrade only creates tables that are
            // missing, so a field added to a model whose table exists gets no column.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onCreate(db)
        }
    }

    internal val db: SQLiteDatabase
        get() = checkNotNull(helper) { "LitePal.initialize() was not called" }.writableDatabase

    @JvmStatic
    fun where(vararg conditions: String?) = FluentQuery().where(*conditions)

    @JvmStatic
    fun order(column: String?) = FluentQuery().order(column)

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): MutableList<T> = FluentQuery().find(modelClass)

    /** The first element is the SQL, the rest its arguments. */
    @JvmStatic
    fun findBySQL(vararg sql: String?): Cursor =
        db.rawQuery(sql[0]!!, sql.drop(1).map { it.orEmpty() }.toTypedArray())

    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?) = deleteAll(modelClass.simpleName, *conditions)

    @JvmStatic
    fun deleteAll(tableName: String, vararg conditions: String?): Int =
        db.delete(tableName, conditions.firstOrNull(), args(conditions))

    @JvmStatic
    fun updateAll(tableName: String, values: ContentValues, vararg conditions: String?): Int =
        db.update(tableName, values, conditions.firstOrNull(), args(conditions))

    internal fun args(conditions: Array<out String?>) = conditions.drop(1).map { it.orEmpty() }.toTypedArray()

    /** The stored fields of a model: its own and its superclasses' instance fields, down to LitePalSupport. */
    internal fun fields(modelClass: Class<*>): List<Field> =
        generateSequence(modelClass) { it.superclass }.takeWhile { it != LitePalSupport::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && sqlType(it.type) != null }
            .onEach { it.isAccessible = true }
            .toList()

    /**
     * LitePal also stores java.util.Date, byte arrays and chars, and maps associations to other
     * models; this stub keeps only strings, whole numbers, booleans, floats and doubles. A field
     * of any other type gets no column, and fromRow leaves it as the constructor set it.
     */
    private fun sqlType(type: Class<*>) = when (type) {
        String::class.java -> "text"
        Int::class.java, Integer::class.java, Long::class.java, java.lang.Long::class.java,
        Short::class.java, java.lang.Short::class.java, Boolean::class.java, java.lang.Boolean::class.java -> "integer"
        Float::class.java, java.lang.Float::class.java, Double::class.java, java.lang.Double::class.java -> "real"
        else -> null
    }

    private fun createTable(db: SQLiteDatabase, modelClass: Class<*>) {
        val columns = fields(modelClass).joinToString("") { ", \"${it.name}\" ${sqlType(it.type)}" }
        db.execSQL("create table if not exists ${modelClass.simpleName} (id integer primary key autoincrement$columns)")
    }

    internal fun toValues(model: Any) = ContentValues().apply {
        for (field in fields(model.javaClass)) {
            val column = "\"${field.name}\"" // quoted: a field may be named like an SQL keyword ("create")
            when (val value = field.get(model)) {
                null -> putNull(column)
                is String -> put(column, value)
                is Boolean -> put(column, if (value) 1 else 0)
                is Int -> put(column, value)
                is Long -> put(column, value)
                is Short -> put(column, value)
                is Float -> put(column, value)
                is Double -> put(column, value)
            }
        }
    }

    /** Builds a model from the cursor's current row, through its shortest constructor given plain defaults. */
    internal fun <T> fromRow(modelClass: Class<T>, cursor: Cursor): T {
        val constructor = modelClass.declaredConstructors.filter { it.parameterTypes.all { type -> defaultOf(type) != null } }
            .minByOrNull { it.parameterCount }!!
        constructor.isAccessible = true
        val model = modelClass.cast(constructor.newInstance(*constructor.parameterTypes.map { defaultOf(it) }.toTypedArray()))
        for (field in fields(modelClass)) {
            val index = cursor.getColumnIndex(field.name)
            if (index < 0 || (cursor.isNull(index) && field.type.isPrimitive)) continue
            field.set(model, if (cursor.isNull(index)) null else when (field.type) {
                String::class.java -> cursor.getString(index)
                Int::class.java, Integer::class.java -> cursor.getInt(index)
                Long::class.java, java.lang.Long::class.java -> cursor.getLong(index)
                Short::class.java, java.lang.Short::class.java -> cursor.getShort(index)
                Boolean::class.java, java.lang.Boolean::class.java -> cursor.getInt(index) != 0
                Float::class.java, java.lang.Float::class.java -> cursor.getFloat(index)
                else -> cursor.getDouble(index)
            })
        }
        (model as? LitePalSupport)?.baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        return model
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        String::class.java -> ""
        Int::class.java -> 0
        Long::class.java -> 0L
        Short::class.java -> 0.toShort()
        Boolean::class.java -> false
        Float::class.java -> 0f
        Double::class.java -> 0.0
        else -> null
    }
}

/** A query built up by where, order, limit and offset, then run by find or findFirst. */
class FluentQuery internal constructor() {
    private var conditions: Array<out String?> = emptyArray()
    private var orderBy: String? = null
    private var limit: Int? = null
    private var offset: Int? = null

    fun where(vararg conditions: String?) = apply { this.conditions = conditions }
    fun order(column: String?) = apply { orderBy = column }
    fun limit(value: Int) = apply { limit = value }
    fun offset(value: Int) = apply { offset = value }

    fun <T> find(modelClass: Class<T>): MutableList<T> {
        val limitClause = when {
            limit != null -> "${limit}" + (offset?.let { " offset $it" } ?: "")
            offset != null -> "-1 offset $offset"
            else -> null
        }
        LitePal.db.query(modelClass.simpleName, null, conditions.firstOrNull(), LitePal.args(conditions),
            null, null, orderBy, limitClause).use { cursor ->
            val list = ArrayList<T>()
            while (cursor.moveToNext()) list.add(LitePal.fromRow(modelClass, cursor))
            return list
        }
    }

    fun <T> findFirst(modelClass: Class<T>): T? = limit(1).find(modelClass).firstOrNull()
}
