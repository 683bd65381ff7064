package unnamed

/** Glide (com.bumptech.glide), under the name the callers use. */
typealias ImageLoader = com.bumptech.glide.Glide
