package unnamed

/** Kotlin's holder of a captured variable (kotlin.jvm.internal.Ref.ObjectRef), under the name the callers use. */
typealias ObjectHolder<T> = kotlin.jvm.internal.Ref.ObjectRef<T>
