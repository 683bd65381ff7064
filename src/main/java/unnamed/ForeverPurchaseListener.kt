package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

/**
 * The result of the lifetime ("forever") purchase of the purchase screen: a purchase of [productId]
 * sets "buy_forever"; a failure is only logged.
 */
class ForeverPurchaseListener(private val activity: BuyVipActivity, private val productId: String) :
    BillingHelper.OnPurchaseFinishedListener {

    override fun onPurchaseFinished(result: PurchaseResult, purchase: PurchaseData?) {
        if (result.isFailure() || purchase == null) {
            Log.e(activity.localClassName, "Error purchasing: $result")
            return
        }
        Log.i(activity.localClassName, "Purchase successful.")
        if (purchase.sku == productId) {
            MMKV.defaultMMKV().encode("buy_forever", true)
            PlayControlManager.refreshVipState()
        }
    }
}
