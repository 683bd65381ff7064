/*
 * Binds a mixed RecyclerView list of folder, album, header, add-button and ad rows, choosing the
 * layout and binding branch by the item type numbers registered in init. For folder-like rows it
 * picks a song source by the folder's dataType. It passes that list to setSongCount for the count
 * label and to loadCover with a code that selects the cover. loadCover either hands a file path to
 * Glide and stops, or sets a bundled drawable and then outlines and tints it. Ad rows rebind a
 * Facebook native ad, move a single Google banner view into the row, or fill a Google native ad
 * view.
 */
package musicplayer.mp3.audioplayer.coolplay.main.fragment.adapter

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bilibili.magicasakura.widgets.TintImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import java.io.File
import java.util.ArrayList

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintAdOptionsView
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

import unnamed.AdItem
import unnamed.AdTouchListener
import unnamed.DisplayUtils
import unnamed.Folder
import unnamed.LocalMusicStore
import unnamed.LogUtil
import unnamed.NativeAdBinder
import unnamed.SongListFragment
import unnamed.SongListProvider
import unnamed.MediaManager

/**
 * 歌单列表适配器
 */
class FilterAdapter(data: ArrayList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * convert branches on these same numbers; types 1 and 2331 use different layouts but share one
     * binding path.
     */
    init {
        addItemType(1, R.layout.item_folder)
        addItemType(333, R.layout.item_album)
        addItemType(2331, R.layout.item_folder_header)
        addItemType(12, R.layout.item_folder_add)
        addItemType(5, R.layout.item_folder_native_ad)
        addItemType(6, R.layout.item_google_native_ad)
        addItemType(4, R.layout.item_banner_ad)
    }

    /**
     * Row height is a sixth of the screen width minus 20 dp, in whole pixels. On a 1080 px screen
     * where 20 dp is 60 px, (1080 - 60) / 6 = 170. It is computed once per adapter instance.
     */
    val itemHeight: Int = ((DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)) / 6)

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        when (item.itemType) {
            1, 2331 -> {
                // A recycled holder keeps whatever height it was last given, so each folder row
                // sets itemHeight again.
                helper.itemView.layoutParams = helper.itemView.layoutParams.apply { height = itemHeight }
                val folder = item as Folder
                val title = folder.name
                helper.setText(R.id.title,title)
                // Each dataType picks the song source and a cover code for loadCover. An unlisted
                // dataType sets only the title, so the count and cover stay as the recycled holder
                // last showed them.
                when(folder.dataType){
                    772 -> {
                        // These store queries run synchronously inside convert, so every bind of a
                        // folder row reads the songs again.
                        val artistList = LocalMusicStore.SongInfoDao.getSongsByArtist(title)
                        setSongCount(artistList,helper)
                        loadCover(artistList,helper, 4)
                    }
                    774 -> {
                        val genreList = LocalMusicStore.SongInfoDao.getSongsByGenre(title)
                        setSongCount(genreList,helper)
                        loadCover(genreList,helper,1)
                    }
                    775 -> {
                        val id = folder.sheetId
                        val sheetList = MediaManager.instance.querySongs(id)
                        setSongCount(sheetList,helper)
                        // Only the sheet branch passes an id, which loadCover code 5 requires.
                        loadCover(sheetList,helper,5,id)
                    }
                    776 -> {
                        // loadSongs is given a Folder with an empty name and only dataType set.
                        val sheetRecentAdd = SongListFragment.loadSongs(Folder("",dataType = 776))
                        setSongCount(sheetRecentAdd,helper)
                        loadCover(sheetRecentAdd,helper,776)
                    }
                    777 -> {
                        val sheetRecentPlayed = SongListFragment.loadSongs(Folder("",dataType = 777))
                        setSongCount(sheetRecentPlayed,helper)
                        loadCover(sheetRecentPlayed,helper,777)
                    }
                    771 -> {
                        val sheetLocal = SongListProvider(App.instance).getAllSongs()
                        setSongCount(sheetLocal, helper)
                        // Code 771 matches no case in loadCover, so no image is set here, but the
                        // cover is still outlined and tinted.
                        loadCover(sheetLocal, helper, 771)
                    }
                }
                // These child ids are reported through the adapter's child-click listener, so the
                // host can tell the more button, the row body and the cover apart.
                helper.addOnClickListener(R.id.filter_folder_more)
                helper.addOnClickListener(R.id.filter_folder_container)
                helper.addOnClickListener(R.id.filter_item_img)
            }
            // Album rows keep their layout height and register no cover click, unlike folder rows.
            333 -> {
                val albumFolder = item as Folder
                val title = albumFolder.name
                helper.setText(R.id.title,title)
                val albumList = LocalMusicStore.SongInfoDao.getSongsByAlbum(title)
                setSongCount(albumList,helper)
                loadCover(albumList,helper,2)
                helper.addOnClickListener(R.id.filter_folder_more)
                helper.addOnClickListener(R.id.filter_folder_container)
            }
            12 -> {
                helper.addOnClickListener(R.id.folder_header_add)
            }
            5 -> {
                helper.itemView.layoutParams = helper.itemView.layoutParams.apply { height = itemHeight }
                val adNativeLayout = helper.getView<NativeAdLayout>(R.id.native_ad_container)
                val ad = (item as AdItem).facebookAd
                if (ad != null) {
                    // A recycled row may still hold an earlier registration, so the ad is
                    // unregistered before its views are set up again.
                    ad.unregisterView()
                    val optionsView: AdOptionsView = TintAdOptionsView(mContext, ad, adNativeLayout, AdOptionsView.Orientation.HORIZONTAL, 20)
                    val adChoice = helper.getView<FrameLayout>(R.id.ad_choices_container)
                    optionsView.setIconColor(App.instance.resolveColor(R.color.text_primary))
                    // The container is emptied first so that repeated binds do not stack several
                    // options views.
                    adChoice.removeAllViews()
                    adChoice.addView(optionsView)

                    val adUserName = helper.getView<TextView>(R.id.native_ad_title)
                    val adSubtitle = helper.getView<TextView>(R.id.native_ad_social_context)
                    val adTitle = helper.getView<TextView>(R.id.native_ad_sponsored_label)
                    adTitle.visibility = View.GONE
                    val adIcon = helper.getView<AdIconView>(R.id.native_icon_view)
                    val adCallToAction = helper.getView<Button>(R.id.ad_call_to_action)
                    adCallToAction.text = ad.adCallToAction
                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift.
                    adCallToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                    adUserName.text = ad.advertiserName
                    adSubtitle.text = ad.adSocialContext

                    val clickableViews = ArrayList<View>()
                    clickableViews.add(adIcon)
                    clickableViews.add(adUserName)
                    clickableViews.add(adCallToAction)

                    // Only the icon, advertiser name and call-to-action button respond to clicks.
                    // adIcon is also passed as the icon view the ad fills.
                    ad.registerViewForInteraction(adNativeLayout, adIcon, clickableViews)
                    ad.setOnTouchListener(AdTouchListener)
                }
            }
            4 -> {
                // The banner is a single view object held by the item, so it can sit in only one
                // row at a time. The !! requires every type 4 item to carry one.
                val banner = (item as AdItem).googleBannerAd!!
                val view = helper.itemView as ViewGroup
                Log.i("parent",(banner.parent?.toString()?:"null")+"——"+helper.itemView)
                // The banner is already inside this row, so there is nothing to move.
                if (banner.parent == view){
                    return
                }
                // Reaching here means the banner has no parent or belongs to another row, and the
                // steps below move it into this one.
                Log.i("equal",(banner.parent != view).toString())
                // 清除itemview的子view
                view.removeAllViews()
                // 清除adview的父view的所有子view，包括adview自己，不清除无法添加
                (banner.parent as? ViewGroup)?.removeAllViews()
                // 添加
                view.addView(banner)
            }
            6 -> {
                // The row itself must be a UnifiedNativeAdView. The item's ad is copied into it by
                // populateAdView rather than being inserted as a child.
                val unifiedNativeAdView = (item as AdItem).googleNativeAd!!
                helper.itemView.layoutParams = helper.itemView.layoutParams.apply { height = itemHeight }
                NativeAdBinder().populateAdView(unifiedNativeAdView,helper.itemView as UnifiedNativeAdView)
            }
            else -> LogUtil.log(this, "错误的歌单列表item类型:${item.itemType}")
        }

    }

    fun setSongCount(songs:List<SongInfo>, helper: BaseViewHolder) {
        // The count is joined directly to the R.string.songs text, with nothing placed between
        // them.
        helper.setText(R.id.filter_folder_msg1, "${songs.size}" + App.instance.getString(R.string.songs))
    }

    /**
     * Codes 2 and 5 try a file path first. Codes 4, 1, 777 and 776 set fixed drawables. A Glide
     * load returns at once, while every fallback falls through to the outline and tint below.
     */
    fun loadCover(songs:List<SongInfo>?, helper: BaseViewHolder,type: Int, id:Int? = null) {
        when(type){
            2 -> {
                var path: String? = ""
                // An empty or null list keeps the empty path, which leads to the album drawable.
                if (songs != null && songs.isNotEmpty())
                    path = songs[0].album_path
                // A path that is set but missing on disk also falls back, so Glide only receives
                // files that exist at bind time.
                if (path.isNullOrEmpty() || !File(path).exists()){
                    helper.setImageResource(R.id.filter_item_img,R.mipmap.cover_album)
                }else {
                    val request = Glide.with(mContext).load(path)
                    // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, halving
                    // bitmap memory for these small covers.
                    request.format(DecodeFormat.PREFER_RGB_565)
                    request.into(helper.getView<ImageView>(R.id.filter_item_img))
                    return
                }
            }
            4 -> {
                helper.setImageResource(R.id.filter_item_img,R.mipmap.cover_artist)
            }
            1 -> {
                helper.setImageResource(R.id.filter_item_img,R.mipmap.cover_genre)
            }
            5 ->{
                // For code 5, id must be non-null. A sheet that is not found gives a null path,
                // and the playlist drawable is used.
                val sheet = LocalMusicStore.SheetDao.findSheetById(id!!)
                val path = sheet?.path  //封面路径
                if (path.isNullOrEmpty() || !File(path).exists()) {
                    helper.setImageResource(R.id.filter_item_img,R.mipmap.cover_playlist)
                }else {
                    val request = Glide.with(mContext).load(path)
                    request.format(DecodeFormat.PREFER_RGB_565)
                    request.into(helper.getView<ImageView>(R.id.filter_item_img))
                    return
                }
            }
            777 -> {
                helper.setImageResource(R.id.filter_item_img,R.mipmap.cover_favorite)
            }
            776 -> {
                helper.setImageResource(R.id.filter_item_img,R.mipmap.cover_recent)
            }
        }
        // Only fallback drawables, or code 771 with no image set, reach this point.
        val cover = helper.getView<TintImageView>(R.id.filter_item_img)
        // 给加载出来的有背景默认封面的item的背景添加描边
        if(!listOf(777, 776).contains(type)) {
            val background: GradientDrawable = (cover.background as GradientDrawable)
            background.setStroke(1, App.instance.resolveColor(R.color.cover_stroke))
        }
        // The tint follows the app theme colour. Covers loaded by Glide returned earlier and are
        // not tinted here.
        cover.setImageTintList(App.instance.themeColor)
    }

}
