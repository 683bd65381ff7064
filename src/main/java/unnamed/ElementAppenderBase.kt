/*
 * Open subclass of ElementAppender that declares no members of its own.
 */
package unnamed

open class ElementAppenderBase : ElementAppender()
