package unnamed

/** kotlin.Unit, under the name the callers use. */
typealias UnitResult = Unit
