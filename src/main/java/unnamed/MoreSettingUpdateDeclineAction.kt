package unnamed

/** Reports the "no" update event for the given dialog. */
object MoreSettingUpdateDeclineAction : (DialogController) -> Unit {
    override fun invoke(dialog: DialogController) {
        // The dialog argument is unused; only the "no" event is reported.
        Analytics.UpdateEvents.enabledOrNull()?.no()
    }
}
