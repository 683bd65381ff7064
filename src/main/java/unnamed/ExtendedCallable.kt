/*
 * Combines three Kotlin reflection interfaces and adds no members of its own.
 */
package unnamed

interface ExtendedCallable<T> : kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement, kotlin.reflect.KClassifier
