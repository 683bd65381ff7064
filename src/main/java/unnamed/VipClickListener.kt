/*
 * Click handler that starts BuyVipActivity from MainSettingActivity, then records a subscription
 * event.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity

/** The drawer's VIP row: opens the purchase screen. */
class VipClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, BuyVipActivity::class.java))
        // The purchase screen has already started; when enabledOrNull() returns null the event is
        // skipped.
        Analytics.ToolsEvents.enabledOrNull()?.subscription()
    }
}
