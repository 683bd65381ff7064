package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity

/**
 * Posted when a locked theme is chosen: loads the rewarded video ahead, so that it can be shown at
 * once when the user asks to unlock the theme with it.
 */
class ShowRewardRunnable(private val activity: ColorfulActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.showRewardAd()
    }
}
