/*
 * Supplies an ad filter that accepts every AdWrapper it is given.
 */
package unnamed

val AlwaysTruePredicate: (AdWrapper) -> Boolean = { true }
