/*
 * Binds a song list that mixes song rows with Facebook native banner ads and a Google banner view.
 * Each song row compares its data path with PlayControlManager's current song to choose text
 * colours and show a playing animation. The disposable field holds the animation ticker. Binding
 * the playing row disposes it and, for play states 12 and 10, starts a new 200 ms interval that
 * drives that row's animator. onDetachedFromRecyclerView and stopTicker dispose it as well.
 */
package musicplayer.mp3.audioplayer.coolplay.main.fragment.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintAdOptionsView
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintSetImageView
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import musicplayer.mp3.audioplayer.coolplay.view.PlayingImgView

import unnamed.AdItem
import unnamed.AlbumArtUtil
import unnamed.DisplayUtils
import unnamed.LogUtil
import unnamed.PlayControlManager
import unnamed.SongListPlayingImgAnimator
import unnamed.AdTouchListener

/**
 * 歌曲列表适配器
 */
class SongListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Holds the latest ticker subscription. startTicker overwrites it without disposing, so the
     * caller disposes any earlier one first, as convert does.
     */
    var disposable: Disposable? = null

    val itemHeight: Int

    init {
        addItemType(11, R.layout.item_song)
        addItemType(5, R.layout.item_song_native_ad)
        addItemType(4, R.layout.item_banner_ad)

        // For example, (1080 - 60) / 6.0 = 170.0 becomes 170. A fractional result such as 170.8 is
        // truncated to 170.
        itemHeight = ((DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)) / 6.0).toInt()
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        when (item.itemType) {
            11 -> {
                helper.itemView.layoutParams = helper.itemView.layoutParams.apply { height = itemHeight }
                val song = item as SongInfo
                val isPlayingSong: Boolean
                val path = song.data
                val currentPlayingSongInfo = PlayControlManager.getCurrentSong()
                // A row counts as playing when its data path equals that of the current song.
                isPlayingSong = path == currentPlayingSongInfo?.data
                helper.setText(R.id.song_name, song.title)
                        .setText(R.id.songlist_item_singer, song.artist)
                        .setTextColor(R.id.song_name, if (!isPlayingSong) App.instance.resolveColor(R.color.text_primary) else App.instance.resources.getColor(App.instance.themeColor))
                        .setTextColor(R.id.songlist_item_singer, if (!isPlayingSong) App.instance.resolveColor(R.color.text_secondary) else App.instance.resources.getColor(App.instance.themeColor))
                        .addOnClickListener(R.id.songlist_item_more, R.id.songlist_item_container)

                val ivAlbumCover = helper.getView<ImageView>(R.id.songlist_item_img)
                AlbumArtUtil.loadAlbumArt(ivAlbumCover, path, crossFade = false)

                // 如果封面为默认封面需设置tint,否则(有封面)无需设置
                val coverName = song.album_path
                if (coverName.isNullOrEmpty() || !File(coverName).exists())
                    helper.getView<TintSetImageView>(R.id.songlist_item_img).setImageTintList(App.instance.themeColor)
                //设置列表中正在播放动画
                val animView = helper.getView<PlayingImgView>(R.id.songlist_item_music)
                AlbumArtUtil.setPlayingState(animView,isPlayingSong)
                if (isPlayingSong) {
                    val control = PlayControlManager.getPlayControl()
                    val currentPlayState = control?.playState

                    // Any live ticker is disposed whenever the playing row binds, even when none
                    // is restarted, so the animation stops for other play states.
                    if (disposable != null && !disposable?.isDisposed!!)
                        disposable?.dispose()
                    // Each tick is passed to a SongListPlayingImgAnimator bound to this row's
                    // animation view.
                    if (currentPlayState == 12 || currentPlayState == 10) {
                        startTicker(SongListPlayingImgAnimator(animView))
                    }
                }
            }
            5 ->{

                helper.itemView.layoutParams = helper.itemView.layoutParams.apply { height = itemHeight }
                val adNativeLayout = helper.getView<NativeAdLayout>(R.id.native_ad_container)
                // Without a Facebook ad, the branch returns after setting the height and leaves
                // the rest of the row as inflated or recycled.
                val ad: NativeBannerAd = (item as AdItem).facebookAd ?: return
                // Unregistering first lets a recycled row be registered again for this ad.
                ad.unregisterView()
                val optionsView: AdOptionsView = TintAdOptionsView(mContext, ad, adNativeLayout, AdOptionsView.Orientation.HORIZONTAL, 20)
                val adChoice = helper.getView<FrameLayout>(R.id.ad_choices_container)
                optionsView.setIconColor(App.instance.resolveColor(R.color.text_primary))
                adChoice.removeAllViews()
                adChoice.addView(optionsView)

                val adUserName = helper.getView<TextView>(R.id.native_ad_title)
                val adSubtitle = helper.getView<TextView>(R.id.native_ad_social_context)
                val adTitle = helper.getView<TextView>(R.id.native_ad_sponsored_label)
                adTitle.visibility = View.GONE
                val adIcon = helper.getView<AdIconView>(R.id.native_icon_view)
                val adCallToAction = helper.getView<Button>(R.id.ad_call_to_action)
                adCallToAction.text = ad.adCallToAction

                adCallToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                adUserName.text = ad.advertiserName
                adSubtitle.text = ad.adSocialContext

                val clickableViews = ArrayList<View>()
                clickableViews.add(adIcon)
                clickableViews.add(adUserName)
                clickableViews.add(adCallToAction)

                // Only the icon, advertiser name and call-to-action button are clickable.
                ad.registerViewForInteraction(adNativeLayout, adIcon, clickableViews)
                ad.setOnTouchListener(AdTouchListener)
                Log.i("SongListAdapter", "广告展示成功$ad")

            }
            4 -> {
                // The !! requires every type 4 item to carry a banner view, which can be attached
                // to only one row at a time.
                val banner = (item as AdItem).googleBannerAd!!
                val view = helper.itemView as ViewGroup
                Log.i("parent",(banner.parent?.toString()?:"null")+"——"+helper.itemView)
                // The banner is already in this row, so nothing needs to move.
                if (banner.parent == view){
                    return
                }
                Log.i("equal",(banner.parent != view).toString())
                // 清除itemview的子view
                view.removeAllViews()
                // 清除adview的父view的所有子view，包括adview自己，不清除无法添加
                (banner.parent as? ViewGroup)?.removeAllViews()
                // 添加
                view.addView(banner)
            }
            else ->
                LogUtil.log(this, "错误的歌曲列表item类型:${item.itemType}")
        }
    }

    /**
     * Stops the ticker when the adapter leaves its RecyclerView, so ticks no longer drive a view
     * that is not shown.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (disposable != null && !disposable?.isDisposed!!)
            disposable?.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Ticks every 200 ms and delivers each tick to callBack on the main thread.
     */
    fun startTicker(callBack: (Long) -> Unit) {
        // The first tick arrives 200 ms after subscribing and carries 0, then 1, 2 and so on,
        // until the subscription is disposed.
        disposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    /**
     * Does nothing when no ticker was started or the current one is already disposed.
     */
    fun stopTicker() {
        if (disposable != null && !disposable?.isDisposed!!)
            disposable?.dispose()
    }
}
