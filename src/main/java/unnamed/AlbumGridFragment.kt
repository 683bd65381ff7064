/*
 * Shows albums in a two-column grid with native ads mixed in. isFlowAdLimited works out how many
 * ads the row count allows, drops stale cached ads, puts the rest back through addAdToList and
 * starts loads for the shortfall. The ad source is created lazily there and released in
 * onDestroyView, so both places check isInitialized first.
 */
package unnamed

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.app.App

class AlbumGridFragment : FilterFragment() {

    lateinit var flowHelper: AdSource  // 广告资源


    // 销毁视图时清理广告源数据
    override fun onDestroyView() {
        super.onDestroyView()
        if (::flowHelper.isInitialized) {
            flowHelper.destroy()
        }
    }

    override fun isFlowAdLimited(totalData: Int): Boolean {
        // 防止无限请求广告
        val failCount = App.getAdCount("ad_flow")
        Log.i("ad_flow 请求失败次数", failCount.toString() + "")
        // Once more than 20 failures are recorded for this slot, no new requests are made.
        if (failCount > 20) {
            return true
        }
        if (!::flowHelper.isInitialized) {
            flowHelper = AdSource("ad_flow", 0, tag = TAG)
        }
        // 每5条歌曲放1个广告，第3个放广告
        val totalAd = (totalData - 3) / 5

        // 如果缓存的广告够了，不重复加载
        val adBetweenTime = MMKV.defaultMMKV().decodeString("common_between_time", "60")!!
        // The stored interval is in seconds, so the default "60" becomes 60000 ms.
        val adOverTime = adBetweenTime.toLong() * 1000
        val current = System.currentTimeMillis()

        // 移除过期的广告
        val excludeDataOld = OldAdFilter(adOverTime, current)
        adWrappers.removeAll(excludeDataOld)
        for (item in adWrappers) {
            addAdToList(item.realAd as UnifiedNativeAd)
        }
        val loadingCount = flowHelper.loadingCount // 正在加载的广告
        // Ads already placed and ads still loading both count against the target, so repeated
        // calls do not over-request; a negative result runs the loop zero times.
        val needAd = totalAd - adCount - loadingCount
        Log.i(
            "请求广告", "$TAG:第$page 页 总数据：$totalData 总广告：$totalAd 已加载广告：$adCount 正在加载:$loadingCount 需要加载：$needAd"
        )
        for (i in 0 until needAd) {
            Analytics.AdEvents.enabledOrNull()?.let {
                it.albumRequest()
            }
            flowHelper.loadAd(AdProviderConfig.getPlayConfig(), NativeAdLoadListener(this, current), filter = ExcludeAdFilter(current))
        }


        return true
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity!!, 2)
    }

    override val listType: Int = 773

    // 添加广告到列表
    fun addAdToList(ad: UnifiedNativeAd) {
        //vip 去除广告
        if (PlayControlManager.isVipUser()) {
            return
        }
        if (filterCount < 3) {
            Log.i("refreshAdtoList", "专辑太少 $filterCount")
            return
        }
        // Inserting stops at rows plus allowed ads plus one; 23 albums give 23 + 4 + 1 = 28.
        if (filterAdapter.data.size >= filterCount + (filterCount - 3) / 5 + 1) {
            filterAdapter.notifyDataSetChanged()
            return
        }
        // 3 9 15 ...
        try {
            // A stride of 6 leaves five albums between ads, and a slot past the end is clamped so
            // the ad is appended.
            val position = (adCount * 6 + 3).coerceAtMost(filterAdapter.data.size)
            filterAdapter.addData(position, AdItem(ad))
            adCount = adCount + 1
            filterAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
