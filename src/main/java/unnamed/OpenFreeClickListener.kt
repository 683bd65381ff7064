/*
 * On click, logs the theme index, marks the activity as rewarded, shows its tip dialog and then
 * starts the reward ad.
 */
package unnamed

import android.util.Log
import android.view.View

import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity

class OpenFreeClickListener(private val activity: ColorfulActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Log.i(activity.localClassName, "open_free:"+activity.themeIndex)
        activity.setRewarded(true)
        activity.tipDialog.show()
        activity.showRewardAd()
    }
}
