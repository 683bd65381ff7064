package unnamed

/**
 * Same shape as ToggleState; enabled stays mutable after construction.
 */
class ToggleFlag(var enabled: Boolean)
