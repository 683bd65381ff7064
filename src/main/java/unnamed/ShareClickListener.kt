/*
 * On a click, builds an ACTION_SEND plain-text intent with the app name as subject and the store
 * link as body, and hands it to the system chooser.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

/** The drawer's share row: shares the app's store page as text, through the system chooser. */
class ShareClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        // The link ends with whatever id AppInfo.getAppId() returns.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + AppInfo.getAppId())
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
        // The event is logged after the chooser starts, and it is skipped when enabledOrNull
        // returns null.
        Analytics.ToolsEvents.enabledOrNull()?.share()
    }
}
