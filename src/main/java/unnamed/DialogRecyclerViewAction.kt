package unnamed

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

object DialogRecyclerViewAction : OneArgAction<DialogRecyclerView, Unit> {
    /**
     * Wraps both calls as a OneArgAction; the dividers are redrawn before the over-scroll mode is set.
     */
    override fun apply(recyclerView: DialogRecyclerView) {
        refreshList(recyclerView)
    }

    fun refreshList(recyclerView: DialogRecyclerView) {
        recyclerView.invalidateDividers()
        recyclerView.overScrollMode = if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) android.view.View.OVER_SCROLL_IF_CONTENT_SCROLLS else android.view.View.OVER_SCROLL_NEVER
    }
}
