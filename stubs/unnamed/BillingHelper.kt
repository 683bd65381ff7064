// Stand-in for the app's Google Play in-app billing helper (Google's IabHelper, in-app billing v3,
// under new names), which would talk to the Play Store. There is no store here, and it always
// answers unpaid: setup succeeds, a query finds no purchase, a purchase attempt fails as billing
// unavailable. Each answer comes later on the main looper, as the helper's do.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

class BillingHelper(context: Context, base64PublicKey: String) {

    class BillingException(message: String) : Exception(message)

    interface OnSetupFinishedListener {
        fun onSetupFinished(result: PurchaseResult)
    }

    interface OnPurchaseFinishedListener {
        fun onPurchaseFinished(result: PurchaseResult, purchase: PurchaseData?)
    }

    interface QueryListener {
        fun onPurchaseQueried(result: PurchaseResult, inventory: PurchaseInventory)
    }

    private val main = Handler(Looper.getMainLooper())

    fun enableDebugLogging(enable: Boolean) {}

    fun startSetup(listener: OnSetupFinishedListener) {
        main.post { listener.onSetupFinished(PurchaseResult(PurchaseResult.OK, "Setup successful.")) }
    }

    fun queryPurchasesAsync(listener: QueryListener) {
        main.post { listener.onPurchaseQueried(PurchaseResult(PurchaseResult.OK, "Inventory refresh successful."), PurchaseInventory()) }
    }

    /** A subscription; it fails, since there is nothing to buy from here. */
    fun launchMonthlyPurchase(activity: Activity, sku: String, requestCode: Int, listener: OnPurchaseFinishedListener) =
        unavailable(listener)

    /** A one-time (managed) item; it fails, since there is nothing to buy from here. */
    fun launchForeverPurchase(activity: Activity, sku: String, requestCode: Int, listener: OnPurchaseFinishedListener) =
        unavailable(listener)

    /** No purchase screen is ever started, so no result is this helper's. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    private fun unavailable(listener: OnPurchaseFinishedListener) {
        main.post { listener.onPurchaseFinished(PurchaseResult(PurchaseResult.BILLING_UNAVAILABLE, "Billing unavailable."), null) }
    }
}

/** The result of a helper call: a response code and a message. */
class PurchaseResult(val response: Int, val message: String) {
    fun isSuccess() = response == OK
    fun isFailure() = !isSuccess()
    override fun toString() = "PurchaseResult: $message (response: $response)"

    companion object {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }
}

/** A purchase; never made here. */
class PurchaseData(val sku: String)

/** The purchases a query found: here always none. */
class PurchaseInventory {
    fun hasPurchase(sku: String) = false
}
