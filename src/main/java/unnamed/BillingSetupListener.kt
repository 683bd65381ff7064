package unnamed

import android.app.Activity
import android.util.Log
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

/**
 * The end of the billing helper's setup. On the purchase screen it closes the waiting dialog and,
 * when the setup worked, lets the buy buttons buy; on the main screen a working setup goes on to
 * ask which purchases the user already has.
 */
class BillingSetupListener(private val activity: Activity) : BillingHelper.OnSetupFinishedListener {
    override fun onSetupFinished(result: PurchaseResult) {
        Log.i(activity.localClassName, "Billing setup finished: $result")
        when (activity) {
            is BuyVipActivity -> {
                activity.tipDialog.dismiss()
                if (result.isSuccess()) activity.isVipReady = true
            }
            is Main1Activity -> if (result.isSuccess()) activity.queryPurchases()
        }
    }
}
