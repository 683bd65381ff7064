/*
 * Bottom popup that shows a header (cover, title, subtitle) above a list of operation items, plus
 * a cancel button. init finds the views, sizes the popup and wires the adapter. bindHeader fills
 * the header and shows the popup, and updateItems swaps the list contents.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import razerdp.basepopup.BasePopupWindow
import musicplayer.mp3.audioplayer.coolplay.main.pop.adapter.OperationPopAdapter
import musicplayer.mp3.audioplayer.coolplay.R

class OperationPopup(context: Context, data: List<OperationItem>) :
    BasePopupWindow(context) {
    var items: List<OperationItem> = data
    lateinit var operationPopAdapter: OperationPopAdapter
    /**
     * The views are assigned in init from the layout that onCreateContentView inflates.
     */
    var recyclerView: RecyclerView
    var cancelView: TextView
    var titleView: TextView
    var subtitleView: TextView
    var coverView: ImageView
    var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    init {
        recyclerView = findViewById(R.id.dialog_folder_operation_list)
        cancelView = findViewById(R.id.operation_cancel)
        titleView = findViewById(R.id.songlist_item_name)
        subtitleView = findViewById(R.id.songlist_item_singer)
        coverView = findViewById(R.id.songlist_item_img)

        // Width is 70% of the screen width
        setPopupGravity(Gravity.BOTTOM)
        // For example, a 1080-pixel screen gives (1080*0.7).toInt() = 756.
        setWidth((DisplayUtils.screenWidth() * 0.7).toInt())
        // Must run after the views are found; it builds the adapter from the items already set.
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        operationPopAdapter = OperationPopAdapter(items)
        recyclerView.adapter = operationPopAdapter
        // Item child clicks go to OperationItemChildClickListener with this popup; the cancel
        // button dismisses it.
        operationPopAdapter.setOnItemChildClickListener(OperationItemChildClickListener(this))
        cancelView.setOnClickListener(DialogCancelListener(this))
    }

    /**
     * 更新操作列表
     * @param data 新的操作列表
     */
    fun updateItems(data: List<OperationItem>) {
        // items and the adapter's data are replaced together, so later reads of items match what
        // is shown.
        this.items = data
        operationPopAdapter.setNewData(items)
        operationPopAdapter.notifyDataSetChanged()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_corner_recycleview)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides the popup up from one full height below to its place in 200 ms; dismissal
        // reverses this.
        return getTranslateVerticalAnimation(1f, 0f, 200)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 200)
    }

    /** 设置头部图片、标题和副标题并显示 */
    fun bindHeader(drawable: Drawable?, title: String, subTitle: String) {
        // A null drawable keeps the current cover; the popup shows only after the texts are set.
        drawable?.let { coverView.setImageDrawable(it) }
        titleView.text = title
        subtitleView.text = subTitle
        showPopupWindow()
    }

}
