/*
 * Shows the songs of one Folder in a paged RecyclerView and mixes feed ads into it for non-VIP
 * users. onViewCreated reads the arguments, counts the songs, wires up the adapter and the click
 * listeners, then loads the first page through loadNextPage. Later pages come from the adapter's
 * load-more callback. loadSongList chooses the song source from folder.dataType through loadSongs
 * and rebuilds the adapter data from songItems. It then has loadFlowAds request about one ad per
 * eight entries, which addNativeBannerAd and addAdView place nine rows apart.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.fragment_songlist.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.fragment.adapter.SongListAdapter
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses can override folder, showTitle, showPlayAll, loadNextPage, updateTitleVisibility and
 * the view-cache hooks.
 */
open class SongListFragment : BaseVisibleFragment() {
    private val tag: String = javaClass.simpleName
    //选择的文件夹
    open var folder: Folder? = null
    open var showTitle = false
    open var showPlayAll = true
    var currentSong: SongInfo? = null
    lateinit var songListAdapter: SongListAdapter
    var operationPopup: OperationPopup? = null
    /**
     * Counts the ads inserted into the adapter since the last loadSongList. It sets the next ad
     * slot (count × 9) and is reset to 0 before each ad pass.
     */
    private var loadedAdCount = 0

    lateinit var flowBannerHelper: AdSource
    lateinit var bannerHelper: AdSource

    private lateinit var viewModel: PlayerViewModel
    private var songCount = 0
    //操作item
    val menuItems = arrayListOf<OperationItem>()
    /**
     * Ads that loadFlowAds re-inserts after dropping the expired ones; onDestroyView destroys and
     * empties it.
     */
    val flowAds = arrayListOf<AdWrapper>()


    //分页
    var page = 1
    /**
     * Every song loaded so far across pages, without ads. The adapter holds this list plus the
     * inserted AdItems, and the ad cap is measured against its size.
     */
    private val songItems = arrayListOf<MultiItemEntity>()


    /**
     * Loads the current page as an append, then advances page, so the first call requests page 1
     * and each later call the next one.
     */
    open fun loadNextPage() {
        loadSongList(canLoadMore = true)
        page++
    }

    private fun bindClickListeners() {
        play_all_txt.setOnClickListener(PlayAllClickListener(this))
        play_all_icon.setOnClickListener(PlayAllIconClickListener(this))
        edit_many.setOnClickListener(FolderEditListener(this))
        title_search.setOnClickListener(OpenSearchClickListener(this))
        header_back.setOnClickListener(BackClickListener(this))

    }

    /**
     * Needs a Folder under "folder_name", because updateSongCount and loadSongList dereference
     * folder with !!. It must run after the view exists, since the observers are bound to
     * viewLifecycleOwner.
     */
    private fun readArguments() {
        folder = arguments?.getSerializable("folder_name") as? Folder
        showPlayAll = arguments?.getBoolean("SHOWPLAYALL", true) ?: true
        showTitle = arguments?.getBoolean("SHOWTITLE", false) ?: false

        // If PlayControlManager cannot provide an activity, the fragment's own activity is used. The
        // ViewModel is scoped to that activity, so it is shared with the player.
        val hostActivity = try {
            PlayControlManager.getActivity()
        } catch (e: Exception) {
            activity
        }

        // If neither source yields an activity, viewModel stays uninitialized and no LiveData is
        // observed.
        hostActivity?.let { activity ->
            viewModel = ViewModelProviders.of(activity)
                .get(PlayerViewModel::class.java)
            viewModel.songLiveData.observe(viewLifecycleOwner, SongListUpdater(this))
            viewModel.titleLiveData.observe(viewLifecycleOwner, SongListTitleObserver(this))
        }
    }

    /**
     * Binds a fresh, empty adapter to songlist_recycle and gives it an empty-state view, which
     * shows when there are no items.
     */
    private fun initSongList() {
        songListAdapter = SongListAdapter(arrayListOf())
        songListAdapter.bindToRecyclerView(songlist_recycle)
        songlist_recycle.layoutManager = LinearLayoutManager(activity)
        songlist_recycle.adapter = songListAdapter
        songListAdapter.setOnItemChildClickListener(SongItemChildClickListener(this))

        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty
                , songlist_recycle, false)
        songListAdapter.setEmptyView(emptyView)
        // Registers the load-more listener for every dataType except 4396, whose loadSongs branch
        // ignores paging and returns the whole folder at once.
        if (folder?.dataType != 4396) {
            songListAdapter.setEnableLoadMore(true)
            songListAdapter.setPreLoadNumber(2)
            songListAdapter.setOnLoadMoreListener(SongListLoadMore(this), songlist_recycle)
        }
        // Load-more starts disabled here; loadSongList turns it on once a page returns 10 or more
        // songs.
        songListAdapter.setEnableLoadMore(false)


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_songlist, container, false)
    }

    override fun onDestroyView() {
        // songListAdapter is lateinit, so the guard covers a view destroyed before initSongList
        // ran.
        if (::songListAdapter.isInitialized) {
            songListAdapter.onDetachedFromRecyclerView(songlist_recycle)
        }
        // The shown ads (native banners and banner views) go with the view, so the next view
        // loads its own instead of re-inserting destroyed ones.
        flowAds.forEach {
            val realAd = it.realAd
            if (realAd is NativeBannerAd) {
                realAd.destroy()
            } else if (realAd is AdView) {
                realAd.destroy()
            }
        }
        flowAds.clear()

        super.onDestroyView()
        //销毁广告助手
        if (::flowBannerHelper.isInitialized) {
            flowBannerHelper.destroy()
        }

        // Posts DrawerEnableEvent(true) every time this view is torn down.
        EventBus.getDefault().post(DrawerEnableEvent(true))
    }

    /**
     * Stops the adapter's ticker whenever the fragment is hidden, if the adapter exists yet.
     */
    override fun onSupportInvisible() {
        if (::songListAdapter.isInitialized) {
            songListAdapter.stopTicker()
        }
        super.onSupportInvisible()
    }

    override fun onSupportVisible() {
        // For non-VIP users, signals pendingEmitter each time the fragment becomes visible;
        // nothing is sent when it is null.
        if (!PlayControlManager.isVipUser()) pendingEmitter?.onNext(Unit)
        super.onSupportVisible()
    }


    /**
     * Order matters. readArguments sets folder, which updateSongCount needs, and initSongList
     * creates the adapter that loadNextPage writes to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        updateSongCount()
        bindRefresh(SongListRefresh(this))
        initSongList()
        bindClickListeners()
        updateTitleVisibility()
        loadNextPage()
    }

    /**
     * The view with this id in the fragment's view, or null without a view. Subclasses may cache
     * the lookups; clearViewCache then drops the cache.
     */
    open fun getCachedView(i: Int): View? = view?.findViewById(i)

    /**
     * Does nothing here.
     */
    open fun clearViewCache() {
    }

    open fun updateTitleVisibility() {
        //标题
        songlist_title_ly.isVisible = showTitle
        if (showTitle) songlist_title.text = folder?.name
        //播放全部占位
        title_container.isVisible = showPlayAll

        // The refresh and load-more of smart_songlist are both off, so paging runs only through
        // the adapter's load-more callback.
        smart_songlist.setEnableRefresh(false)


        smart_songlist.setEnableLoadMore(false)


    }

    /**
     * Counts the songs with a separate loadSongs call using the defaults page -1 and canLoadMore
     * false, then shows the count in play_all_txt.
     */
    fun updateSongCount() {
        songCount = loadSongs(folder!!).size
        play_all_txt.text =
            getString(R.string.play_random_all, songCount.toString())

    }

    companion object {
        /**
         * Picks the source by folder.dataType. Most branches pass folder.name with the paging
         * arguments, 775 uses folder.sheetId, and any unlisted dataType throws
         * IllegalArgumentException.
         */
        fun loadSongs(folder: Folder, page: Int = -1, canLoadMore: Boolean = false): List<SongInfo> {
            Log.i("getSongListByFolder", "page:$page loadMore:$canLoadMore")
            val selectName = folder.name
            return when (folder.dataType) {
                771 -> LocalMusicStore.SongInfoDao.getSongsBySortIndex(page, canLoadMore)

                772 -> LocalMusicStore.SongInfoDao.getSongsByArtist(selectName, page, canLoadMore)

                4396 -> {
                    val allSongs = SongListProvider(App.instance).getAllSongs()
                    ArrayList<SongInfo>().run {
                        allSongs.forEach {
                            // Keeps songs whose parent directory name equals the folder name. For
                            // "/sdcard/Music/Rock/a.mp3", substringBeforeLast gives
                            // "/sdcard/Music/Rock" and substringAfterLast gives "Rock".
                            if (it.data.substringBeforeLast("/").substringAfterLast("/") == selectName) {
                                add(it)
                            }
                        }
                        this
                    }
                }
                773 -> //专辑列表
                    LocalMusicStore.SongInfoDao.getSongsByAlbum(selectName, page, canLoadMore)

                774 -> LocalMusicStore.SongInfoDao.getSongsByGenre(selectName, page, canLoadMore)

                775 -> MediaManager.instance.querySongs(folder.sheetId, page, canLoadMore)

                776 -> LocalMusicStore.SongInfoDao.getRecentSongs(page, canLoadMore)

                777 -> LocalMusicStore.SongInfoDao.getFavoriteSongs(page, canLoadMore)

                784 ->
                    if (StringUtils.isEmpty(selectName)) {
                        emptyList()
                    } else {
                        LocalMusicStore.SongInfoDao.searchSongs(selectName, page, canLoadMore)
                    }

                else -> throw  IllegalArgumentException("wtf Argument:$folder")
            }
        }
    }

    /**
     * With canLoadMore false the list is replaced; otherwise the page is appended. setNewData
     * receives a copy of songItems and drops any ads the adapter held.
     */
    fun loadSongList(canLoadMore: Boolean = false) {
        Log.i("歌曲加载", "loadMore:$canLoadMore page:$page")
        val songs = ArrayList(loadSongs(folder!!, page, canLoadMore))

        if (!canLoadMore) {
            songItems.clear()
        }
        songItems.addAll(songs)
        songListAdapter.setNewData(ArrayList(songItems))

        songListAdapter.loadMoreComplete()
        // A page with fewer than 10 songs counts as the last one. For example, 7 songs calls
        // loadMoreEnd and leaves load-more disabled.
        if (songs.size < 10) {
            songListAdapter.loadMoreEnd(false)
        }

        songListAdapter.setEnableLoadMore(songs.size >= 10)
        //尝试将广告添加进去
        if (!PlayControlManager.isVipUser() && folder?.dataType != 4396) {
            // setNewData removed every AdItem, so the counter restarts at 0 and cached ads are
            // placed again from slot 0.
            loadedAdCount = 0
            loadFlowAds(songItems.size + 8)
        }
        songListAdapter.notifyDataSetChanged()


    }


    /**
     * Rebuilds menuItems from scratch and creates a new OperationPopup. The favorite entry
     * switches between remove and add, and the add-to-sheet entry is left out for dataType 775. It
     * needs an attached activity.
     */
    fun buildMenuItems(isCollectedSheet: Boolean) {
        menuItems.run {
            clear()
            menuItems.add(OperationItem(getString(R.string.play_rightnow), R.mipmap.menu_play_now))
            menuItems.add(OperationItem(getString(R.string.song_operation_add_to_playlist), R.mipmap.menu_add_to_queue))
            menuItems.add(OperationItem(getString(R.string.detail_title), R.mipmap.menu_detail))

            if (isCollectedSheet) {
                menuItems.add(OperationItem(getString(R.string.song_operation_remove_from_favorite), R.mipmap.menu_favorite))
            } else {
                menuItems.add(OperationItem(getString(R.string.song_operation_add_to_favorite), R.mipmap.menu_favorite))
            }
            if (folder?.dataType != 775)
                menuItems.add(OperationItem(getString(R.string.song_operation_add_to_my_sheet), R.mipmap.menu_add_to_sheet))


            menuItems.add(OperationItem(getString(R.string.edit), R.mipmap.menu_edit))
            menuItems.add(OperationItem(getString(R.string.setring), R.mipmap.menu_ring))
            menuItems.add(OperationItem(getString(R.string.share), R.mipmap.menu_share))
            menuItems.add(OperationItem(getString(R.string.song_operation_delete), R.mipmap.menu_delete))

            operationPopup = OperationPopup(activity!!, menuItems)
            operationPopup?.onItemChildClickListener = OperationClickListener(this@SongListFragment)

        }
    }


    /**
     * Cancel only dismisses the dialog; the delete button hands both the action and the builder to
     * ConditionalConfirmListener.
     */
    fun showConfirmDialog(action: OneArgAction<Boolean, Unit>) {
        val builder = QMUIDialog.CheckBoxMessageDialogBuilder(activity)
        builder
            .setTitle(R.string.delete_title)
            .setMessage(R.string.delete_desc)
            .addAction(R.string.cancel, DismissListener)
            .addAction(R.string.song_operation_delete, ConditionalConfirmListener(action, builder))
            .create(R.style.ServiceAgreementDialogStyle)
            .show()
    }

    //广告处理
    private fun loadFlowAds(totalSize: Int) {
        // Requests nothing once the count App keeps for ad_flow_banner exceeds 80.
        val failedCount = App.getAdCount("ad_flow_banner")
        Log.i("ad_flow_banner 请求失败次数", failedCount.toString())
        if (failedCount > 80) return

        if (!::flowBannerHelper.isInitialized) {
            flowBannerHelper = AdSource("ad_flow_banner", tag = tag)
        }
        // One ad per 8 entries, rounded down. With 20 songs, totalSize is 28 and 3 ads are wanted.
        val totalAd = totalSize / 8
        // The cache lifetime is read in seconds from MMKV; the default "60" gives 60000 ms.
        val cacheTime = MMKV.defaultMMKV().decodeString("common_between_time", "60")!!.toLong() * 1000
        val currentTime = System.currentTimeMillis()
//清理过期
        flowAds.removeAll(OldAdFilter(cacheTime, currentTime))
        flowAds.forEach {
            val realAd = it.realAd
            if (realAd is NativeBannerAd) {
                addNativeBannerAd(realAd)
            } else if (realAd is AdView) {
                addAdView(realAd)
            }
        }


        flowBannerHelper.filter = AgeFilter(cacheTime, currentTime)

//缺多少补多少
        val loadingCount = flowBannerHelper.loadingCount
        // Requests only the shortfall. With 3 wanted, 1 inserted and 1 loading, one request is
        // made; a value of zero or less skips the loop.
        val needToLoad = totalAd - loadedAdCount - loadingCount

        Log.i("请求广告", tag + ":第" + page + " 页 " +
                "总数据：" + totalSize +
                " 总广告：" + totalAd +
                " 已加载广告：" + loadedAdCount +
                " 正在加载:" + loadingCount +
                " 需要加载：" + needToLoad
        )
        for (i in 0 until needToLoad) {
            Analytics.AdEvents.enabledOrNull()?.imflowRequest()
            flowBannerHelper.loadAd(
                //广告商配置
                AdProviderConfig.getAlternateConfig(),
                SongListNativeBannerAdListener(this@SongListFragment, currentTime),
                // 广告状态过滤器
                filter = ExcludeAdFilter(currentTime)
            )
        }
    }

    /**
     * Requests one ad_banner ad with the home config. The helper is created on the first call and
     * reused afterwards.
     */
    fun loadBanner(currentTime: Long) {
        Log.i("requestBanner", "${hashCode()}:请求谷歌横幅广告")
        if (!::bannerHelper.isInitialized) {
            bannerHelper = AdSource("ad_banner", tag = tag)
        }
        bannerHelper.filter = PositiveValueFilter

        bannerHelper.loadAd(
            AdProviderConfig.getHomeConfig(),
            SongListBannerAdListener(this@SongListFragment, currentTime),
            filter = ExcludeAdFilter(currentTime)
        )


    }

    fun addNativeBannerAd(ad: NativeBannerAd) {
        if (PlayControlManager.isVipUser()) return
        // Caps the adapter at songs + songs/8 + 1 items. For example, 20 songs allow 23 items, so
        // at most 3 ads get in.
        if (songListAdapter.data.size >= songItems.size + songItems.size / 8 + 1) {
            return
        }
        try {
            // Ads go to rows 0, 9, 18 and so on, clamped to the end of the list when it is
            // shorter.
            val adPosition = Math.min(loadedAdCount * 9, songListAdapter.data.size)
            songListAdapter.addData(adPosition, AdItem(ad))
            Log.i("NativeBannerAd:$tag", "广告加载成功1：${loadedAdCount * 9} ${songListAdapter.data.size}")
            loadedAdCount++
            if (adPosition == 0) {
                songListAdapter.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Same cap and nine-row placement as addNativeBannerAd, applied to AdView banners.
     */
    fun addAdView(ad: AdView) {
        if (PlayControlManager.isVipUser()) return
        if (songListAdapter.data.size >= songItems.size + songItems.size / 8 + 1) {
            return
        }

        try {
            val adPosition = Math.min(loadedAdCount * 9, songListAdapter.data.size)
            songListAdapter.addData(adPosition, AdItem(ad))
            Log.i("NativeBannerAd:$tag", "广告加载成功1：${loadedAdCount * 9} ${songListAdapter.data.size}")
            loadedAdCount++
            if (adPosition == 0) {
                songListAdapter.notifyDataSetChanged()
            }

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
}
