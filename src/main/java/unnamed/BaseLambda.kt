package unnamed

/** Kotlin's lambda base class (kotlin.jvm.internal.Lambda), under the name the callers use. */
typealias BaseLambda = kotlin.jvm.internal.Lambda<Any?>
