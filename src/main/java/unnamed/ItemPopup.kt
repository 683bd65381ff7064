package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.pop.adapter.PlayingListPopAdapter
import razerdp.basepopup.BasePopupWindow

/**
 * The play queue in a bottom popup: its play mode and length at the top, then its songs with the
 * playing one marked. A long press drags a song to another place (ItemDragHandler); a tap on a song
 * goes to the listener set with setOnItemChildClickListener; the mode icon switches the play mode.
 */
class ItemPopup(context: Context) : BasePopupWindow(context) {
    private val queueList: RecyclerView = findViewById(R.id.item_playing_list)
    private val modeView: ImageView = findViewById(R.id.item_playing_list_header_mode)
    private val nameView: TextView = findViewById(R.id.item_playing_list_header_name)
    private val queueAdapter = PlayingListPopAdapter(MediaManager.toSongInfos(LocalMusicStore.PlaySongDao.getAllPlaySongs()))

    init {
        setPopupGravity(Gravity.BOTTOM)
        queueList.layoutManager = LinearLayoutManager(context)
        queueAdapter.bindToRecyclerView(queueList)
        val dragHelper = ItemTouchHelper(ItemDragAndSwipeCallback(queueAdapter))
        dragHelper.attachToRecyclerView(queueList)
        queueAdapter.enableDragItem(dragHelper, 0, true)
        queueAdapter.setOnItemDragListener(ItemDragHandler(this))
        modeView.setOnClickListener(ActionClickListener(this))
        findViewById<TextView>(R.id.playing_cancel).setOnClickListener { dismiss() }
        bindHeader()
    }

    fun getQueueAdapter(): PlayingListPopAdapter = queueAdapter

    fun getPlayModeView(): ImageView = modeView

    fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener) {
        queueAdapter.setOnItemChildClickListener(listener)
    }

    /** The mode icon was tapped: the next play mode, shown at once. */
    fun handleClick() {
        PlayControlManager.switchPlayMode()
        bindHeader()
    }

    private fun bindHeader() {
        modeView.setImageResource(PlayControlManager.getPlayModeIcon(PlayControlManager.getPlayControl()?.getPlayMode()))
        nameView.text = context.getString(R.string.play_queue) + " (" + queueAdapter.data.size + ")"
    }

    /** Taking the adapter off the list stops the ticker of the playing row. */
    override fun onDismiss() {
        queueList.adapter = null
        super.onDismiss()
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.pop_playing_list)

    override fun onCreateShowAnimation(): Animation = getTranslateVerticalAnimation(1f, 0f, 200)

    override fun onCreateDismissAnimation(): Animation = getTranslateVerticalAnimation(0f, 1f, 200)
}
