package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Boxed class for a primitive KClass, e.g. int becomes java.lang.Integer; other classes return
 * unchanged.
 */
inline val <T : Any> KClass<T>.javaObjectType: Class<T>
  get() {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    // Primitives are matched by Java name; an unlisted name falls back to the original class.
    return (jClass.takeIf { !it.isPrimitive }
        ?: when (jClass.name) {
          "void" -> Void::class.java
          "boolean" -> java.lang.Boolean::class.java
          "char" -> java.lang.Character::class.java
          "byte" -> java.lang.Byte::class.java
          "short" -> java.lang.Short::class.java
          "int" -> java.lang.Integer::class.java
          "float" -> java.lang.Float::class.java
          "long" -> java.lang.Long::class.java
          "double" -> java.lang.Double::class.java
          else -> jClass
        }
        ) as Class<T>
  }
