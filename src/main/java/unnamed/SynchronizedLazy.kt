/*
 * Thread-safe lazy holder: the first read runs the initializer once under the lock, and later
 * reads skip locking.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<out T> (
	initializer: NoArgAction<T>,
	lock: Any? = null
) : Lazy<T>, Serializable {

	private var initializer: NoArgAction<T>? = initializer

	@Volatile
	private var _value: Any? = UninitializedValue

	private val lock = lock ?: this

	override val value: T
		get() {
			val _v1 = _value
			if (_v1 !== UninitializedValue) {
				@Suppress("UNCHECKED_CAST")
				return _v1 as T
			}

			return synchronized(lock) {
				val _v2 = _value
				if (_v2 !== UninitializedValue) {
					@Suppress("UNCHECKED_CAST")
					_v2 as T
				} else {
					// If this throws, _value stays unset and the initializer is kept, so the next
					// read retries.
					val typedValue = initializer!!.run()
					_value = typedValue
					initializer = null
					typedValue
				}
			}
		}

	override fun isInitialized(): Boolean = _value !== UninitializedValue

	override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

	/**
	 * Serializes only the computed value, forcing initialization first.
	 */
	private fun writeReplace(): Any = ValueBox(value)

}
