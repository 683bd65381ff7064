package unnamed

/** Kotlin's callable-reference base class (kotlin.jvm.internal.FunctionReference), under the name the callers use. */
typealias FunctionReference4 = kotlin.jvm.internal.FunctionReference
