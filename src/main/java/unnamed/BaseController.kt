package unnamed

/**
 * The root of the BaseAdController chain, which (despite the names) are the empty parts of a
 * Kotlin multi-file facade (kotlin.text's StringsKt) that ends in ElementAppender.
 */
open class BaseController
