/*
 * Handles a click on the colour settings screen: it logs the tap and starts BuyVipActivity from
 * that activity with an explicit intent.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity

class OpenVipClickListener(private val activity: ColorfulActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.i(activity.localClassName, "open_money")
        activity.startActivity(Intent(activity, BuyVipActivity::class.java))
    }
}
