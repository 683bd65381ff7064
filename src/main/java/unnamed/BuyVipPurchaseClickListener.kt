package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

class BuyVipPurchaseClickListener(private val activity: BuyVipActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // Delegates the forever option to the activity's buyForever.
        activity.buyForever()
    }
}
