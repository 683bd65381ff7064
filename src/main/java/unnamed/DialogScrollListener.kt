package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

class DialogScrollListener(private val dialogView: DialogRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Calls the dialog view's invalidateDividers() on every scroll, after the default handling.
        dialogView.invalidateDividers()
    }
}
