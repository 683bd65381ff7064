/*
 * Click handler that closes the purchase screen by finishing the BuyVipActivity it holds.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

class BuyVipCloseClickListener(private val activity: BuyVipActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
    }
}
