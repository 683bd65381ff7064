/*
 * Gives the boxed Java class for a KClass: non-primitive classes are returned as they are, and
 * primitive ones map by name to their java.lang wrapper, with void mapped to Void.
 */
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

inline val <T : Any> KClass<T>.javaObjectType: Class<T>
  get() {
    // Relies on the KClass implementing ClassBasedDeclarationContainer to reach its Java class;
    // other implementations make this cast throw.
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    return (jClass.takeIf { !it.isPrimitive }
        ?: when (jClass.name) {
          "void" -> Void::class.java
          "boolean" -> Class.forName("java.lang.Boolean")
          "char" -> Class.forName("java.lang.Character")
          "byte" -> Class.forName("java.lang.Byte")
          "short" -> Class.forName("java.lang.Short")
          "int" -> Class.forName("java.lang.Integer")
          "float" -> Class.forName("java.lang.Float")
          "long" -> Class.forName("java.lang.Long")
          "double" -> Class.forName("java.lang.Double")
          else -> jClass
        }
        ) as Class<T>
  }
