/*
 * Handles a billing purchase result for BuyVipActivity. Failures are logged and end the handling.
 * A success for the expected product id sets a stored flag and refreshes the VIP state.
 */
package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

class PurchaseListener(private val activity: BuyVipActivity, private val productId: String) :
    BillingHelper.OnPurchaseFinishedListener {
    
    override fun onPurchaseFinished(result: PurchaseResult, purchase: PurchaseData?) {
        if (result.isFailure()) {
            Log.e(activity.localClassName, "Error purchasing: $result")
            // In debug builds a failed purchase still sets a stored flag and refreshes the VIP
            // state.
            if (DebugConfig.isDebug()) {
                MMKV.a().b("buy_forever", true)
                PlayControlManager.refreshVipState()
            }
            return
        }
        Log.i(activity.localClassName, "Purchase successful.")
        // On success purchase must be non-null, because the !! throws otherwise. Other product ids
        // are logged as successful but change no state.
        if (purchase!!.sku == productId) {
            MMKV.a().b("buy_month", true)
            if (DebugConfig.isDebug()) AlbumArtUtil.showToast(message = "购买成功，开始消费")
            Log.i(activity.localClassName, "Purchase is gas. Starting gas consumption.")
            PlayControlManager.refreshVipState()
        }
    }
}
