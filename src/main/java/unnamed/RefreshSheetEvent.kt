package unnamed

/**
 * EventBus event. The playlists changed (created, renamed, deleted, songs added): the playlist tab reloads.
 */
class RefreshSheetEvent
