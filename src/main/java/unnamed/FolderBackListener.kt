package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.ViewFolderActivity

/** The back arrow of the folders screen: closes it. */
class FolderBackListener(private val activity: ViewFolderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
