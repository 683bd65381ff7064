package unnamed

/**
 * EventBus event. The song data changed (songs imported, deleted, renamed, favourited, reordered): song lists reload.
 */
class DataChangedEvent
