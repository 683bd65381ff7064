/*
 * Holds one theme string, fixed when the object is built.
 */
package unnamed

class ThemeWrapper(val theme:String) {
}
