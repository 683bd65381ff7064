package unnamed

/**
 * EventBus event. The side drawer may be opened (enabled) or is locked shut, as while the player
 * panel shows.
 */
class DrawerEnableEvent(var enabled: Boolean)
