package unnamed

/**
 * EventBus event. The player panel opens (enabled) or closes; as it closes, the play bar fades in.
 */
class PlayPanelShowEvent(var enabled: Boolean)
