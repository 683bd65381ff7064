package unnamed

/**
 * One row of an operation menu: its title and the icon's drawable resource.
 */
data class OperationItem(val title: String, val imageRes: Int)
