package unnamed

/** [whenTrue] when this is true, otherwise [whenFalse]: `enabled.choose(0, 1)`. */
fun <T> Boolean.choose(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse
