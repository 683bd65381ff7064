/*
 * Shows a RecyclerView of folder items whose source depends on listType: for 771, a fixed header
 * plus one item per sheet from SheetDao; for 772 to 774, paged rows from SongInfoDao.
 * onViewCreated wires refresh and view-model observers, then builds the adapter and calls
 * loadData. loadData copies entities into the adapter and, for non-VIP users, sizes a request for
 * flow ads. Loaded ads are spliced into the adapter by addAdItem and addBannerItem at a stride of
 * nine, so entities holds only data while the adapter holds data plus ads. The class also picks an
 * image, crops it square into cameraFile and loads the result into imageView, and opens an edit
 * popup for 773 and 775 folders.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdView
import com.tencent.mmkv.MMKV
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import kotlin.math.min
import kotlinx.android.synthetic.main.folder_fragment.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.fragment.adapter.FilterAdapter
import unnamed.LocalMusicStore.SongInfoDao
import unnamed.LocalMusicStore.SheetDao

open class FilterFragment : SongOperationFragment() {
    /**
     * Receives the cropped image in onActivityResult; the Glide load is skipped while it is null.
     */
    var imageView: ImageView? = null
    /**
     * Serves as the crop destination and as the source read back after cropping; createCameraFile
     * replaces it on every successful pick.
     */
    private var cameraFile: File? = null
    var cropPath: String? = null
    lateinit var viewModel: PlayerViewModel

    /**
     * Counts ads inserted into the adapter since loadData last reset it; addAdItem and
     * addBannerItem use it to place the next ad, and requestFlowAds subtracts it from the slots
     * still to fill.
     */
    var adCount = 0
    var filterCount = 0
        private set
    /**
     * Uses the runtime class, so a subclass logs and tags its ad helpers under its own name.
     */
    val TAG = this@FilterFragment.javaClass.simpleName
    lateinit var filterAdapter: FilterAdapter
    /**
     * Chooses the data source in getFilterList, whether load-more is wired, and the ad offsets;
     * subclasses override the default 771.
     */
    open val listType = 771
    /**
     * Holds ads kept across loads; requestFlowAds drops old entries and re-inserts the rest before
     * requesting new ones.
     */
    val adWrappers: ArrayList<AdWrapper> = ArrayList()
    lateinit var bannerHelper: AdSource
    lateinit var flowBannerHelper: AdSource

    /**
     * Holds data items only; the adapter always receives a copy, so ads inserted into the adapter
     * never reach this list, and the ad cap in addAdItem is measured against its size.
     */
    var entities = ArrayList<MultiItemEntity>()
    var page = 1

    /**
     * Passes pageNumber -1 to getFilterList; for listType 771 the page is ignored, so the count is
     * the three header items plus one per sheet.
     */
    fun updateFilterCount() {
        filterCount = getFilterList(-1).size
    }

    override fun onSheetChanged() {
        loadData(false)
    }

    /**
     * Public bridges that run private or inherited members on a given fragment, so code outside
     * the class can insert ads, request banners or set cameraFile.
     */
    companion object {
        fun addAdItemTo(fragment: FilterFragment, nativeBannerAd: NativeBannerAd) = with(fragment) { addAdItem(nativeBannerAd) }
        fun addBannerItemTo(fragment: FilterFragment, adView: AdView) = with(fragment) { addBannerItem(adView) }
        fun requestBannerAdTo(fragment: FilterFragment, requestTime: Long) = with(fragment) { requestBannerAd(requestTime) }

        fun setCameraFileTo(fragment: FilterFragment, file: File?) = with(fragment) { cameraFile = file }
        fun initOperationPopOf(fragment: FilterFragment) = with(fragment) { initOperationPop() }

        fun currentFolderOf(fragment: FilterFragment) = with(fragment) { currentFolder }
        fun setCurrentFolderTo(fragment: FilterFragment, folder: Folder) = with(fragment) { currentFolder = folder }
    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.folder_fragment, parent, false)
    }

    /**
     * The isInitialized check avoids an UninitializedPropertyAccessException when requestFlowAds
     * never got far enough to create the helper, as for VIP users or limited lists.
     */
    override fun onDestroyView() {
        Log.i("FolderFragment", "onDestroyView")
        if (::flowBannerHelper.isInitialized) {
            flowBannerHelper.destroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        bindRefresh(RefreshAction(this@FilterFragment))
        initViewModel()
        updateFilterCount()
        initFilterList()
    }

    /**
     * Signals pendingEmitter only when the fragment becomes visible to a non-VIP user; hiding it,
     * or VIP status, sends nothing.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        if (visible) {
            if (!PlayControlManager.isVipUser()) {
                pendingEmitter?.onNext(Unit)
            }
        }
        super.setUserVisibleHint(visible)
    }

    /**
     * The ViewModel is scoped to the host activity, so it is shared with other fragments of that
     * activity; observers bound to viewLifecycleOwner stop with the view. With no activity
     * attached, viewModel stays uninitialized.
     */
    private fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(PlayerViewModel::class.java)
            viewModel.titleLiveData.observe(viewLifecycleOwner, TitleObserver(this))
            viewModel.itemLiveData.observe(viewLifecycleOwner, ListDataObserver(this))
        }
    }

    private fun initFilterList() {
        filterAdapter = FilterAdapter(ArrayList())
        filterAdapter.bindToRecyclerView(filter_recycle)
        // A subclass can supply its own layout manager; null falls back to a vertical linear list.
        filter_recycle.layoutManager = createLayoutManager()
                ?: LinearLayoutManager(activity)
        filter_recycle.adapter = filterAdapter
        // Load-more is wired only for list types other than 771, which builds its whole list at
        // once.
        if (listType != 771) {
            filterAdapter.setPreLoadNumber(2)
            filterAdapter.setOnLoadMoreListener(LoadMoreListener(this@FilterFragment), filter_recycle)
        }
        // Starts disabled; loadData enables it only when a page returned at least 10 rows.
        filterAdapter.setEnableLoadMore(false)
        // Runs after the adapter exists, since loadData writes to filterAdapter.
        loadData(true)

        filterAdapter.onItemChildClickListener = FolderItemClickListener(this)
    }


    /**
     * Request code 4396 routes the result to the pick branch of onActivityResult.
     */
    fun pickImage() {
        var intent = Intent(Intent.ACTION_PICK)
        intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        startActivityForResult(intent, 4396)
    }


    fun loadData(isLoadMore: Boolean) {
        Log.i("菜单加载", "$TAG loadMore:$isLoadMore page:$page")
        when (listType) {
            771 -> {
                // Rebuilds the whole list each time, so setNewData drops any ad items spliced in
                // earlier.
                entities = getFilterList()
                filterAdapter.setNewData(ArrayList(entities))
                if (!PlayControlManager.isVipUser()) {
                    // adCount restarts at zero because the new adapter data holds no ads; eight
                    // extra items are added to the request size, e.g. 3 headers and 5 sheets give
                    // 16, which is one ad slot in requestFlowAds.
                    adCount = 0
                    requestFlowAds(entities.size + 8)
                }
                filterAdapter.notifyDataSetChanged()
            }
            772, 773, 774 -> {
                val loadList = getFilterList(isLoadMore = isLoadMore)
                // A fresh load replaces entities, while a load-more appends the new page to them.
                if (!isLoadMore) {
                    entities.clear()
                }
                entities.addAll(loadList)
                filterAdapter.setNewData(ArrayList(entities))
                filterAdapter.loadMoreComplete()
                // A page shorter than 10 rows ends paging: with 7 rows, loadMoreEnd is shown and
                // load-more is disabled, while 10 or more keep it on.
                if (loadList.size < 10) {
                    filterAdapter.loadMoreEnd(false)
                }
                filterAdapter.setEnableLoadMore(loadList.size >= 10)
                if (!PlayControlManager.isVipUser()) {
                    adCount = 0
                    // The extra items count toward ad slots: 2 entities give (2+8)/8 = 1 slot, but
                    // for 773 only (2+5)/8 = 0.
                    requestFlowAds(entities.size + (if (listType == 773) 5 else 8))
                }
                filterAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Hook for subclasses; null makes initFilterList use a LinearLayoutManager.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    /**
     * Hook for subclasses to skip flow-ad requests for a given data size; returning true stops
     * requestFlowAds before anything else runs.
     */
    open fun isFlowAdLimited(totalData: Int): Boolean {
        return false
    }

    private fun requestFlowAds(totalData: Int) {
        if (isFlowAdLimited(totalData)) {
            return
        }
        // Stops requesting once the recorded flow-banner failure count passes 80; the helper is
        // created lazily only after these checks.
        val failCount = App.getAdCount("ad_flow_banner")
        Log.i("ad_flow_banner 请求失败次数", "$failCount")
        if (failCount > 80) {
            return
        }
        if (!::flowBannerHelper.isInitialized) {
            flowBannerHelper = AdSource("ad_flow_banner", tag = TAG)
        }
        // One ad slot per 8 items; the folder list does not count its three header items
        val total = (if (listType == 771)
            totalData - 3
        else totalData) / 8
        // The same timestamp drives the cutoff for cached ads here and the ExcludeAdFilter and
        // listener of each new request.
        val currentSystemTime = System.currentTimeMillis()
        // The stored interval string is multiplied by 1000 to compare with
        // System.currentTimeMillis; with the default "60" that gives 60000 ms, and toLong throws
        // if the stored value is not a number.
        adWrappers.removeAll(OldAdFilter(MMKV.defaultMMKV().decodeString("common_between_time", "60")!!.toLong() * 1000, currentSystemTime))

        // Re-inserts cached ads first; each successful insert raises adCount, so they count
        // against the slots computed above.
        for (adWrapper in adWrappers) {
            when (val ad = adWrapper.realAd) {
                is NativeBannerAd -> addAdItem(ad)
                is AdView -> addBannerItem(ad)
            }
        }

        flowBannerHelper.filter = PositiveValueFilter
        val loadingCount = flowBannerHelper.loadingCount
        // Can be zero or negative, in which case the loop requests nothing; e.g. 3 slots with 1 ad
        // placed and 1 loading request 1 more.
        val needToLoad = total - adCount - loadingCount
        Log.i("请求广告", "$TAG:第$page 页 总数据：$totalData 总广告：$total 已加载广告：$adCount 正在加载:$loadingCount 需要加载：$needToLoad")

        for (i in 0 until needToLoad) {
            Analytics.AdEvents.enabledOrNull()?.imflowRequest()
            flowBannerHelper.loadAd(AdProviderConfig.getAlternateConfig(), NativeBannerAdListener(this, currentSystemTime),
                    filter = ExcludeAdFilter(currentSystemTime))
        }
    }


    /**
     * Creates its helper on first use and requests one banner with the home config; the request
     * time goes to both the listener and the ExcludeAdFilter.
     */
    private fun requestBannerAd(requestTime: Long) {
        Log.i("requestBanner", "$TAG:请求谷歌横幅广告")
        if (!::bannerHelper.isInitialized) {
            bannerHelper = AdSource("ad_banner", tag = TAG)
        }
        bannerHelper.filter = PositiveValueFilter
        bannerHelper.loadAd(AdProviderConfig.getHomeConfig(), FilterBannerAdListener(this, requestTime), filter = ExcludeAdFilter(requestTime))
    }

    private fun addAdItem(nativeBannerAd: NativeBannerAd) {
        if (PlayControlManager.isVipUser()) return

        // Caps the adapter at entities plus one ad per eight entities plus one; e.g. 16 entities
        // allow 19 items, so at most three ads.
        if (filterAdapter.data.size >= entities.size + entities.size / 8 + 1) return

        try {
            // The folder list keeps its three header items above the first ad
            val slot = adCount * 9 + if (listType == 771) 3 else 0
            // Slots step by nine (eight data items and the previous ad), so for 771 ads land at 3,
            // 12 and 21; min turns a slot past the end into an append.
            val index = min(slot, filterAdapter.data.size)
            filterAdapter.addData(index, AdItem(nativeBannerAd))
            // Raised only after addData succeeds, so a thrown insert leaves the count and the next
            // slot unchanged.
            adCount += 1
            // An insert at position 0 also triggers a full refresh of the list.
            if (index == 0) {
                filterAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Uses the same cap and placement as addAdItem, for an AdView banner.
     */
    private fun addBannerItem(adView: AdView) {
        if (PlayControlManager.isVipUser()) return

        if (filterAdapter.data.size >= entities.size + entities.size / 8 + 1) return

        try {
            val slot = adCount * 9 + if (listType == 771) 3 else 0
            val index = min(slot, filterAdapter.data.size)
            filterAdapter.addData(index, AdItem(adView))
            adCount += 1
            if (index == 0) {
                filterAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("onActivityResult", "$requestCode")
        if (RESULT_OK != resultCode) return
        when (requestCode) {
            4396 -> {
                // Creates a new empty file for the crop output; if creation failed, there is
                // nothing to crop into, so the pick is dropped.
                createCameraFile()
                if (cameraFile == null || !cameraFile!!.exists()) {
                    return
                }
                // data must be non-null here; a picked result with no URI starts no crop.
                val uri = data!!.data
                if (uri != null) {
                    startCrop(uri)
                }
            }
            // UCrop writes into cameraFile, so the result is read from that file rather than from
            // data; this relies on cameraFile still holding the file from the pick branch or
            // setCameraFileTo.
            UCrop.REQUEST_CROP -> {
                val uri = Uri.fromFile(cameraFile)
                Log.i("图片裁剪之后：", Uri.fromFile(cameraFile).toString())
                cropPath = getPathCompat(activity!!, uri)
                Log.i("图片裁剪之后转换：", cropPath)
                imageView?.let {
                    val load = Glide.with(this@FilterFragment).load(uri)
                    load.placeholder(R.mipmap.edit_cover_placeholder)
                    load.into(it)
                }

            }
        }
    }

    /**
     * Crops square with the bottom controls hidden; starting with this fragment returns the result
     * to its onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        UCrop.of(uri, Uri.fromFile(cameraFile))
                .withAspectRatio(1f, 1f)
                .withOptions(with(UCrop.Options()) {
                    setHideBottomControls(true)
                    this
                })
                .start(activity!!, this@FilterFragment)
    }

    /**
     * Names the file by the current milliseconds in the app's external pictures directory; an
     * IOException is only printed, which can leave a file that does not exist.
     */
    fun createCameraFile() {
        val mCameraImagePath = activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageName = "${System.currentTimeMillis()}.jpg"
        cameraFile = File(mCameraImagePath, imageName)
        try {
            cameraFile?.createNewFile()

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * pageNumber and isLoadMore reach only the SongInfoDao counts; the 771 branch ignores both.
     */
    fun getFilterList(pageNumber: Int = page, isLoadMore: Boolean = false) = ArrayList<MultiItemEntity>().apply {
        when (listType) {
            771 -> {
                // The fixed header is two Folders with itemType 2331 and their own second
                // arguments, then the create-sheet entry, followed by one Folder per sheet
                // carrying its sheetId.
                add(Folder(getString(R.string.main_sheet_favorite), 777, itemType = 2331))
                add(Folder(getString(R.string.main_sheet_recent), 776, itemType = 2331))
                add(CreateSheetItem)
                SheetDao.getAllSheets().forEach {
                    add(Folder(it.name, 775, it.sheetId))
                }
            }
            772 -> {
                // Each returned entry's key becomes a Folder name tagged with this listType; 773
                // uses itemType 333, while 772 and 774 use 1.
                SongInfoDao.countSongsByArtist(pageNumber, isLoadMore).forEach {
                    add(Folder(it.key, listType, itemType = 1))
                }
            }
            773 -> {
                SongInfoDao.countSongsByAlbum(pageNumber, isLoadMore).forEach {
                    add(Folder(it.key, listType, itemType = 333))
                }
            }
            774 -> {
                SongInfoDao.countSongsByGenre(pageNumber, isLoadMore).forEach {
                    add(Folder(it.key, listType, itemType = 1))
                }
            }
        }
    }

    /**
     * folder must be non-null; only dataTypes 773 and 775 open the edit popup, and a failed lookup
     * shows nothing.
     */
    override fun onOperationSelected(key: String?, folder: Folder?) {
        when (folder!!.dataType) {
            773 -> {
                SongInfoDao.findByPath(key!!)?.let { album ->
                    EditInfoPopup(activity!!).let { pop ->
                        pop.showWithTitle(folder.name, album.album_path,
                                AlbumRenamer(album, this, folder), true,
                                ImageUpdater(this, folder), ClearAlbumCoverAction(this, folder),
                                R.mipmap.edit_album_placeholder)
                    }
                }
            }
            775 -> {
                SheetDao.findSheetById(folder.sheetId)?.let { sheet ->
                    EditInfoPopup(activity!!).let {
                        it.showWithTitle(folder.name, sheet.path, SheetRenameCallback(sheet, this, folder, sheet), true,
                                ImageUpdater(this, folder), ClearSheetCoverAction(this, folder, sheet),
                                R.mipmap.cover_playlist)
                    }
                }
            }
        }
    }
}
