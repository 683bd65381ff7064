package unnamed

/**
 * EventBus event. The playing song changed: the lock screen shows the new one.
 */
class SongChangeEvent
