/*
 * Opens the scan screen on click.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity

internal class OpenScanClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, ScanActivity::class.java))
        // The scan event is logged only when enabledOrNull returns a non-null event group.
        Analytics.ToolsEvents.enabledOrNull()?.scan()
    }
}
