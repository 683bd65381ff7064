package unnamed

import kotlin.reflect.KDeclarationContainer

/**
 * Declaration container that is backed by a Java class.
 */
interface ReflectionClassSource: KDeclarationContainer
{
	// The Java class whose declarations this container exposes.
	val javaClass: Class<*>
}
