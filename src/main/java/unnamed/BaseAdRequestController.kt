/*
 * Open middle link between BaseAdController and BaseAdLoaderController, with no members.
 */
package unnamed

open class BaseAdRequestController : BaseAdController() {

}
