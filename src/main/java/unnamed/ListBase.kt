package unnamed

/**
 * Adds no members of its own to CollectionsUtil; nF extends it.
 */
open class ListBase : CollectionsUtil()
