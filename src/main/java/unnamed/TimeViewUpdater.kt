package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

class TimeViewUpdater(private val activity: MainSettingActivity) : (Int?) -> Unit {
    /**
     * A null value is passed on unchanged to onTimeoffChanged.
     */
    override operator fun invoke(time: Int?) {
        activity.onTimeoffChanged(time)
    }
}
