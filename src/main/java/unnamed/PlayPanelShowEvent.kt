package unnamed

/**
 * Same shape as ToggleState; enabled stays mutable after construction.
 */
class PlayPanelShowEvent(var enabled: Boolean)
