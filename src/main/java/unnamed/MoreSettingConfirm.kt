package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

/**
 * Wired as the "yes" button of the update dialog built by RemoteConfigListener.
 */
class MoreSettingConfirm(val presenter: RemoteConfigListener): LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit> {
    override fun apply(dialog: MaterialDialog) {
        onConfirm(dialog)
    }

    /**
     * Called when the negative button of the dialog is pressed.
     *
     * @param dialog the [MaterialDialog] being used.
     */
    fun onConfirm(dialog: MaterialDialog) {
        // Opens the market from the presenter's activity first, then records the acceptance.
        presenter.activity.openMarket()
        Analytics.UpdateEvents.enabledOrNull()?.yes()
    }

}
