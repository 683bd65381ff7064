/*
 * When run, refreshes the FilterFragment's filter count and then calls its onSheetChanged.
 */
package unnamed

class RefreshAction(private val fragment: FilterFragment)
    : NoArgAction<Unit> {

    override fun run() {
        fragment.updateFilterCount()
        fragment.onSheetChanged()
    }

}
