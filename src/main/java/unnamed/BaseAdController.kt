/*
 * Open ad controller base that adds nothing to BaseController.
 */
package unnamed

open class BaseAdController : BaseController() {

}
