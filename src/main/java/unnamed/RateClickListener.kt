package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

class RateClickListener(val activity: MainSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Asks for confirmation. Cancel does nothing; OK runs RateAppAction, which opens the
        // rating flow.
        ConfirmPopup(activity).apply {
            setTitle(R.string.permanent_exit_app)
            setMessage(R.string.resetting_all_permissions)
            setCancel(R.string.cancel, NoopAction)
            setSure(R.string.simple_ok, RateAppAction(this@RateClickListener))
        }.show()
    }
}
