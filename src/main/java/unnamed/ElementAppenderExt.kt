/*
 * Open subclass of ElementAppenderBase, adding nothing to what it inherits.
 */
package unnamed

 open class ElementAppenderExt : ElementAppenderBase()
