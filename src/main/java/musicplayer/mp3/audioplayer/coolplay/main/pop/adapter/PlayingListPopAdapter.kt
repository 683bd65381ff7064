/*
 * Draggable adapter for the current play queue that gives every row a fixed height, highlights the
 * row whose path matches the song held by PlayControlManager, and drives that row's icon with a
 * 200 ms Rx ticker. The disposable field is shared between convert, which replaces the ticker when
 * the playing row binds, and onDetachedFromRecyclerView, which stops it when the list goes away.
 */
package musicplayer.mp3.audioplayer.coolplay.main.pop.adapter

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.concurrent.TimeUnit

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import musicplayer.mp3.audioplayer.coolplay.view.PlayingImgView

import unnamed.AlbumArtUtil
import unnamed.DisplayUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.PlayControl
import unnamed.PlayControlManager
import unnamed.PlayingImgAnimator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PlayingListPopAdapter(data: List<SongInfo>) : BaseItemDraggableAdapter<SongInfo, BaseViewHolder>(R.layout.item_playing_list, data) {
    private val itemHeight: Int
    private var disposable: Disposable? = null
    override fun convert(helper: BaseViewHolder, item: SongInfo) {
        val params = helper.itemView.layoutParams
        params.height = itemHeight
        helper.itemView.layoutParams = params
        val playControl: PlayControl? = PlayControlManager.getPlayControl()
        // Rows are matched by file path, not by object identity; if there is no control or no
        // current song, the left side is null and the row counts as playing only when item.data is
        // also null.
        val isPlaying = playControl?.getPlaySong()?.path == item.data
        helper.setText(R.id.playinglist_item_name, item.title).setText(R.id.playinglist_item_singer, item.artist).setTextColor(R.id.playinglist_item_name, if (!isPlaying) App.getInstance().resolveColor(R.color.text_primary) else App.getInstance().resolveColor(R.color.playing_highlight)).setTextColor(R.id.playinglist_item_singer, if (!isPlaying) App.getInstance().resolveColor(R.color.text_secondary) else App.getInstance().resolveColor(R.color.playing_highlight)).addOnClickListener(R.id.playinglist_item_container).addOnClickListener(R.id.playinglist_item_delete)
        val imgView: PlayingImgView = helper.getView(R.id.playinglist_item_music)
        AlbumArtUtil.setPlayingState(imgView, isPlaying)
        if (isPlaying) {
            val playState: Int? = PlayControlManager.getPlayControl()?.getPlayState()
            val disposable = this.disposable
            // Only one ticker runs at a time: binding the playing row stops the old one first, so
            // rebinding does not stack timers. If the play state is neither value below, the old
            // ticker is stopped and no new one starts.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            // The ticker passes each tick count to PlayingImgAnimator on the main thread.
            if (playState == 12 || playState == 10) {
                startTimer(PlayingImgAnimator(imgView))
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Log.i("PlayingListPopAdapter", "onDetachedFromRecyclerView")
        // Stopping the ticker here keeps the interval from running after the list is detached.
        val disposable = this.disposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Emits an increasing count every 200 ms and delivers it to callBack on the main thread; the
     * new subscription overwrites the field, so any previous ticker must already be disposed, as
     * convert does.
     */
    fun startTimer(callBack: (Long) -> Unit) {
        disposable = Observable.interval(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    init {
        // One sixth of the screen width minus 20 dp; for example 1080 px wide at density 3 gives
        // (1080 - 60) / 6 = 170 px.
        itemHeight = ((DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)).toDouble() / 6.0).toInt()
    }
}
