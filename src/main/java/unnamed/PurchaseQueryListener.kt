/*
 * Turns a billing query result into the stored no-ads flags, then refreshes VIP state on every
 * path.
 */
package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

class PurchaseQueryListener(private val activity: Main1Activity) :
    BillingHelper.QueryListener {

    override fun onPurchaseQueried(result: PurchaseResult, inventory: PurchaseInventory) {      //如果查询用户是否购买成功
        if (result.isSuccess()) {
            // The permanent purchase is checked first. When it is found, buy_month keeps its old
            // value, and when the monthly one is found, buy_forever keeps its old value.
            if (inventory.hasPurchase(activity.getString(R.string.iap_no_ads))) {
                Log.i(activity.getLocalClassName(), "商品已购买")
                MMKV.defaultMMKV().encode("buy_forever", true)
                if (DebugConfig.isDebug())  AlbumArtUtil.showToast(message = "商品已购买")
            }else if (inventory.hasPurchase(activity.getString(R.string.iap_no_ads_month))) {
                Log.i(activity.getLocalClassName(), "商品包月已购买")
                MMKV.defaultMMKV().encode("buy_month", true)
                if (DebugConfig.isDebug())  AlbumArtUtil.showToast(message = "商品包月已购买")
            } else {
                Log.i(activity.getLocalClassName(), "商品未购买")
                MMKV.defaultMMKV().encode("buy_forever", false)
                MMKV.defaultMMKV().encode("buy_month", false)
            }
        } else {
            // A failed query clears only buy_month, so a stored permanent purchase survives it.
            if (DebugConfig.isDebug()) AlbumArtUtil.showToast(message = "查询失败")
            MMKV.defaultMMKV().encode("buy_month", false)
        }
        PlayControlManager.refreshVipState()
    }
}
