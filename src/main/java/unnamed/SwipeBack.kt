package unnamed

/** How far from the screen's edge, in pixels, a swipe back may start. */
val edgeSize: Int
    get() = DisplayUtils.dpToPx(50f)
