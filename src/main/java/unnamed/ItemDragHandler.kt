package unnamed

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

class ItemDragHandler(val owner: ItemPopup) : OnItemDragListener {
    override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
        Log.i("交换", "${source.adapterPosition},${target.adapterPosition}")
        Log.i("onMove", "$from _ $to")
        // The adapter has already swapped its data; the same move is mirrored into the play
        // control, so that both orders agree.
        // Exceptions from the play control are only printed. The adapter swap has already
        // happened. A null playControl skips the call.
        try {
            PlayControlManager.instance.playControl?.swapItems(from,to)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

    }
}
