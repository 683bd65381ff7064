/*
 * Binds a four-argument callable to an AdManager. It reports requestAdFaceBook's owner, name and
 * signature for reflection, and invoke forwards every call to the bound receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function, as in compiled references
class FacebookAdRequestFunction(adManager: AdManager) : FunctionReference(4, adManager), QuadFunction<Int, String?, Int, AdEventListener, Unit> {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(AdManager::class.java)
    override val name: String get() = "requestAdFaceBook"
    override fun getSignature(): String = "requestAdFaceBook(ILjava/lang/String;ILcom/elrirel/ad/sea/IAdListener;)V"
    /**
     * The receiver is the adManager passed to the constructor.
     */
    override fun invoke(type: Int, key: String?, index: Int, listener: AdEventListener) {
        (this.receiver as AdManager).requestAdFaceBook(type, key, index, listener)
    }
}
