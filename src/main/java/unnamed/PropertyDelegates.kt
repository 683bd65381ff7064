/*
 * Factory that returns a new NotNullProperty delegate on each call.
 */
package unnamed

import kotlin.properties.ReadWriteProperty

object PropertyDelegates {

    fun <T : Any> notNullProperty(): ReadWriteProperty<Any?, T> = NotNullProperty()
}
