package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ViewFolderActivity

/** The drawer's folders row: opens the screen of the folders that hold songs. */
class ViewFolderClickListener(private val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ViewFolderActivity::class.java))
        Analytics.ToolsEvents.enabledOrNull()?.folders()
    }
}
