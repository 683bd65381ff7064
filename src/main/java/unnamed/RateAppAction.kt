/*
 * The OK action of RateClickListener's popup. It calls rateApp on that listener's
 * MainSettingActivity and then logs a rate event if tools analytics is enabled.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

class RateAppAction(private val listener: RateClickListener): NoArgAction<Unit> {

    override fun run() {
        listener.activity.rateApp()
        Analytics.ToolsEvents.enabledOrNull()?.rate()
    }

}
