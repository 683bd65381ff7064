package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.service.PlayService

class StopServiceClickListener(val activity: MainSettingActivity) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Stops PlayService through the application context rather than the activity. The settings
        // screen then closes.
        App.getInstance().stopService(Intent(App.getInstance(), PlayService::class.java))
        activity.finish()
    }
}
