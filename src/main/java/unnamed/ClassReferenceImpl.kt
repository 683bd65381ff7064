/*
 * Base KClass over a Java class whose equality and hash code both come from javaObjectType, so two
 * references built on one class compare equal.
 */
package unnamed

import kotlin.reflect.KClass

abstract class ClassReferenceImpl(jClass: Class<*>) : KClass<Any>, ReflectionClassSource {

    override val javaClass: Class<*> = jClass

    override fun equals(other: Any?): Boolean =
        other is ClassReferenceImpl && javaObjectType == other.javaObjectType

    override fun hashCode(): Int =
        javaObjectType.hashCode()

    override fun toString(): String =
        javaClass.toString() + " (Kotlin reflection is not available)"
}
