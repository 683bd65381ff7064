/*
 * Open subclass of BaseAdRequestController that declares no members of its own.
 */
package unnamed

open class BaseAdLoaderController : BaseAdRequestController() {

}
