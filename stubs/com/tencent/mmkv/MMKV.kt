// Stand-in for Tencent's MMKV: the served library needs native code that cannot load here, so this
// key-value store keeps its values in SharedPreferences. Members under both the library's real
// names and the short names that the app's files call.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = put { putBoolean(key, value) }
    fun encode(key: String, value: Int): Boolean = put { putInt(key, value) }
    fun encode(key: String, value: Long): Boolean = put { putLong(key, value) }
    fun encode(key: String, value: Float): Boolean = put { putFloat(key, value) }
    fun encode(key: String, value: String?): Boolean = put { putString(key, value) }

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = read(key, defaultValue) { prefs.getBoolean(key, defaultValue) }
    fun decodeInt(key: String, defaultValue: Int = 0): Int = read(key, defaultValue) { prefs.getInt(key, defaultValue) }
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = read(key, defaultValue) { prefs.getLong(key, defaultValue) }
    fun decodeString(key: String, defaultValue: String? = null): String? = read(key, defaultValue) { prefs.getString(key, defaultValue) }
    /** With a default the answer is never null; callers use it as the real (unannotated Java) method lets them. */
    @JvmName("decodeStringOrDefault")
    fun decodeString(key: String, defaultValue: String): String = decodeString(key, defaultValue as String?) ?: defaultValue

    fun removeValueForKey(key: String) {
        put { remove(key) }
    }

    fun remove(key: String): MMKV = apply { removeValueForKey(key) }

    // Short names: b(k, v) = encode, a(k, default) = decode, b(k) = decodeBool, d(k) = removeValueForKey.
    fun b(key: String, value: Boolean) = encode(key, value)
    fun b(key: String, value: Int) = encode(key, value)
    fun b(key: String, value: Long) = encode(key, value)
    fun b(key: String): Boolean = decodeBool(key)
    fun a(key: String, defaultValue: Boolean) = decodeBool(key, defaultValue)
    fun a(key: String, defaultValue: Int) = decodeInt(key, defaultValue)
    fun a(key: String, defaultValue: Long) = decodeLong(key, defaultValue)
    fun d(key: String) = removeValueForKey(key)

    private fun put(edit: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(edit).apply()
        return true
    }

    /** A value stored under another type reads as the default, as MMKV does. */
    private fun <T> read(key: String, defaultValue: T, get: () -> T): T =
        try { get() } catch (e: ClassCastException) { defaultValue }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV {
            val ctx = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return MMKV(ctx.getSharedPreferences("mmkv.$mmapID", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        // Short names: a() = defaultMMKV, a(mode, id) = mmkvWithID.
        @JvmStatic
        fun a(): MMKV = defaultMMKV()

        @JvmStatic
        fun a(mode: Int, mmapID: String): MMKV = mmkvWithID(mmapID, mode)
    }
}
