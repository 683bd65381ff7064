package unnamed

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

object DialogRecyclerViewAction : OneArgAction<DialogRecyclerView, Unit> {
    /**
     * Wraps both calls as a OneArgAction; the instance call runs before the static one.
     */
    override fun apply(recyclerView: DialogRecyclerView) {
        refreshList(recyclerView)
    }

    fun refreshList(recyclerView: DialogRecyclerView) {
        recyclerView.invalidateDividers()
        DialogRecyclerView.a(recyclerView)
    }
}
