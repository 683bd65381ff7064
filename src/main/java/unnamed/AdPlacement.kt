package unnamed

/**
 * One request's place: the slot it is for ("ad_flow_banner") and the platform's unit id it asks.
 * The SDK listeners write both into the log.
 */
class AdPlacement(val placementName: String, val id: String) {
    override fun toString() = "$placementName($id)"
}
