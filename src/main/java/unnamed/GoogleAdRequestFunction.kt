package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Bound reference to AdManager.requestAdGoogle; apply forwards all four arguments unchanged.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function, as in compiled references
class GoogleAdRequestFunction(receiver: AdManager)
    : FunctionReference(4, receiver), QuadFunction<Int, String?, Int, AdEventListener, Unit> {
    override fun getOwner(): KClass<*> {
        return Reflection.getOrCreateKotlinClass(AdManager::class.java)
    }

    override val name: String get() {
        return "requestAdGoogle"
    }

    /**
     * The descriptor lists the parameter types in the same order that apply passes them.
     */
    override fun getSignature(): String {
        return "requestAdGoogle(ILjava/lang/String;ILcom/elrirel/ad/sea/IAdListener;)V"
    }

    override fun apply(type: Int, key: String?, index: Int, listener: AdEventListener) {
        (this.receiver as AdManager).requestAdGoogle(type, key, index, listener)
    }

}
