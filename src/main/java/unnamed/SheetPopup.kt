/*
 * A bottom popup that lists the user's sheets at 70% of screen width, sliding in and out over 200
 * ms. The init block finds the views, wires the add and cancel buttons and builds the list. On
 * dismiss, the list leaves select mode and reloads newest first, so reopening shows fresh data.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.pop.adapter.SheetPopAdapter
import razerdp.basepopup.BasePopupWindow

class SheetPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Assigned once in the init block from the popup's layout.
     */
    private val sheetList: RecyclerView
    private val addButton: ImageView
    private val cancelButton: TextView
    /**
     * Set by setupList. refreshSheets and onDismiss need it, so setupList must run first, and init
     * makes sure it does.
     */
    lateinit var sheetPopAdapter: SheetPopAdapter
    var itemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null
        private set
    override fun onDismiss() {
        refreshSheets()
        super.onDismiss()
    }

    fun setupList() {
        sheetList.layoutManager = LinearLayoutManager(context)
        // The first load uses getAllSheets, while refreshSheets uses the newest-first query, so
        // the order can differ between the first showing and later ones.
        sheetPopAdapter = SheetPopAdapter(LocalMusicStore.SheetDao.getAllSheets())
        sheetPopAdapter.bindToRecyclerView(sheetList)
        sheetList.adapter = sheetPopAdapter
        sheetPopAdapter.setOnItemChildClickListener(SheetAddClickListener(this))
    }

    fun setOnItemChildClickListener(onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener?) {
        itemChildClickListener = onItemChildClickListener
    }

    fun refreshSheets() {
        sheetPopAdapter.isSelectMode = false
        sheetPopAdapter.setNewData(LocalMusicStore.SheetDao.getAllSheetsLatestFirst())
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_sheet_list)
    }

    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 200)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 200)
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        sheetList = findViewById(R.id.item_sheet_list) as RecyclerView
        addButton = findViewById(R.id.item_sheet_list_header_add) as ImageView
        cancelButton = findViewById(R.id.cancel) as TextView
        val width = DisplayUtils.screenWidth()
        // E.g. a width of 1080 gives 756.
        setWidth((width * 0.7).toInt())
        addButton.setOnClickListener(NewSheetClickListener(this))
        cancelButton.setOnClickListener(SheetPopupCancelClickListener(this))
        // Called last because it needs sheetList, which is assigned above.
        setupList()
    }
}
