package unnamed

/**
 * Mutable holder: enabled can be flipped after construction by anyone holding the reference.
 */
class DrawerEnableEvent(var enabled: Boolean)
