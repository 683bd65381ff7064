package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

/**
 * Wired as the "yes" button of the update dialog built by MainRemoteConfigListener.
 */
class MainConfirmLambda(val presenter: MainRemoteConfigListener): LambdaBase<Unit>(1), OneArgAction<MaterialDialog, Unit> {


    override fun apply(dialog: MaterialDialog) {
        onConfirm(dialog)
    }

    /**
     * Called when the negative button of the dialog is pressed.
     *
     * @param dialog the [MaterialDialog] being used.
     */
    fun onConfirm(dialog: MaterialDialog) {
        // Opens the store page first, then records the acceptance.
        presenter.activity.openStorePage()
        Analytics.UpdateEvents.enabledOrNull()?.yes()
    }

}
