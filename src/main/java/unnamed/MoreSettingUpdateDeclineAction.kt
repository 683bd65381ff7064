package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/** Reports the "no" update event for the given dialog. */
object MoreSettingUpdateDeclineAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // The dialog argument is unused; only the "no" event is reported.
        Analytics.UpdateEvents.enabledOrNull()?.no()
    }
}
