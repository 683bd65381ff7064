package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

class BuyVipClickListener(private val activity: BuyVipActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // Delegates the monthly option to the activity's buyMonth.
        activity.buyMonth()
    }
}
