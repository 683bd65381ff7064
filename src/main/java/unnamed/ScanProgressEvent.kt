package unnamed

/**
 * EventBus event. One more entry of the storage was scanned: the scan screen moves its progress on.
 */
class ScanProgressEvent
