package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

class ResetSettingAction(private val listener: SleepTimerClickListener): NoArgAction {

    /**
     * Opens the rate-app flow from settings and logs a rate event.
     */
    override fun run() {
        MainSettingActivity.triggerRateApp(listener.activity)
        Analytics.ToolsEvents.enabledOrNull()?.rate()
    }

}
