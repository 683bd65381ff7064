package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A tap on a row of the operation popup: the popup closes and the tap goes on to the listener its
 * owner set (OperationClickListener, SongMenuClickListener).
 */
class OperationItemChildClickListener(private val popup: OperationPopup) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        popup.dismiss()
        popup.onItemChildClickListener?.onItemChildClick(adapter, view, position)
    }
}
