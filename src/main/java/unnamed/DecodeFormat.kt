package unnamed

/** Glide's decode format, for the callers that name it in this package. */
typealias DecodeFormat = com.bumptech.glide.load.DecodeFormat
