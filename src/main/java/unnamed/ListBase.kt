package unnamed

/**
 * Adds no members of its own to CollectionsUtil; ListReverser extends it.
 */
open class ListBase : CollectionsUtil()
