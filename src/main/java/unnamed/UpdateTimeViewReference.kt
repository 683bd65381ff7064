package unnamed

import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

class UpdateTimeViewReference(
  private val activity: MainSettingActivity,
) : (Int?) -> Unit {
  /**
   * The possibly-null value is passed through unchanged to onTimeoffChanged.
   */
  override fun invoke(time: Int?) {
    activity.onTimeoffChanged(time)
  }
}
