/*
 * Sends app interaction and ad events to four analytics services at once. Each nested object
 * groups the events for one screen or feature, and each of its methods passes a default display
 * label and a fixed event ID to the companion's track. track builds the payload and calls Umeng,
 * AppsFlyer, TalkingData and Firebase in turn, using the context from App.getContext(). Every
 * group has enabledOrNull, which yields null in debug builds, so a caller chaining with ?. sends
 * nothing while debugging. track itself does no debug check, so a direct call to a group method
 * always reaches the services.
 */
package unnamed

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.tendcloud.tenddata.TCAgent
import com.umeng.analytics.MobclickAgent
import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * Holds no state of its own: it is only a namespace for the shared track function and the event
 * groups.
 */
class Analytics {

    companion object {

        /**
         * Sends the event with the given name to Umeng, AppsFlyer, TalkingData and Firebase.
         */
        fun track(name: String, eventID: String) {
            // The label is stored under the single key name; Umeng and AppsFlyer receive this map
            // as the attributes of an event identified by eventID.
            val map = HashMap<String, String>()
            map["name"] = name
            MobclickAgent.onEvent(App.getContext(), eventID, map)
            AppsFlyerLib.getInstance().trackEvent(App.getContext(), eventID, map)
            // TalkingData is given the label itself as its event identifier, an empty label
            // argument and the same map. For example, track("搜索", "home_search") is recorded there
            // under 搜索 rather than home_search.
            TCAgent.onEvent(App.getContext(), map["name"], "", map)
            // Firebase takes a Bundle rather than a map, so the label is copied in under the same
            // key name.
            val bundle = Bundle()
            bundle.putString("name", name)
            // Nothing here catches exceptions, so if one service call throws, the services later
            // in this sequence are not called for that event.
            FirebaseAnalytics.getInstance(App.getContext()).logEvent(eventID, bundle)
        }
    }

    /**
     * Has a single event, for creating a playlist; the label defaults to a fixed string that a
     * caller may override.
     */
    object AddToEvents {

        /**
         * Returns null when DebugConfig.isDebug() is true, and this object otherwise. A call such
         * as AddToEvents.enabledOrNull()?.create() is therefore skipped entirely in debug builds.
         * Every group below repeats the same check.
         */
        fun enabledOrNull(): AddToEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        /**
         * The name argument changes only the reported label; the event ID stays addto_create
         * whatever label is passed.
         */
        fun create(name: String = "新建歌单") {
            Analytics.track(name, "addto_create")
        }
    }

    /**
     * Each ad placement (native album, native playing, imflow banner and interstitial) has
     * request, exhibition and succeed events whose IDs share a prefix.
     */
    object AdEvents {

        fun enabledOrNull(): AdEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        /**
         * Like every method below, it forwards directly to track, so it reports even in debug
         * builds unless reached through enabledOrNull.
         */
        fun albumRequest(name: String = "原生广告-专辑-请求数") {
            Analytics.track(name, "ad_native_album_request")
        }

        fun albumExhibition(name: String = "原生广告-专辑-显示") {
            Analytics.track(name, "ad_native_album_exhibition")
        }

        fun albumSucceed(name: String = "原生广告-专辑-成功") {
            Analytics.track(name, "ad_native_album_succeed")
        }

        fun playingRequest(name: String = "原生广告-请求数") {
            Analytics.track(name, "ad_native_playing_request")
        }

        fun playingExhibition(name: String = "原生广告-显示") {
            Analytics.track(name, "ad_native_playing_exhibition")
        }

        fun playingSucceed(name: String = "原生广告-成功") {
            Analytics.track(name, "ad_native_playing_succeed")
        }

        fun imflowRequest(name: String = "原生横幅广告-请求数") {
            Analytics.track(name, "ad_imflow_request")
        }

        fun imflowExhibition(name: String = "原生横幅广告-显示") {
            Analytics.track(name, "ad_imflow_exhibition")
        }

        fun imflowSucceed(name: String = "原生横幅广告-成功") {
            Analytics.track(name, "ad_imflow_succeed")
        }

        fun interstitialRequest(name: String = "插屏广告-请求数") {
            Analytics.track(name, "ad_Interstitial_request")
        }

        fun interstitialExhibition(name: String = "插屏广告-显示") {
            Analytics.track(name, "ad_Interstitial_exhibition")
        }

        fun interstitialSucceed(name: String = "插屏广告-成功") {
            Analytics.track(name, "ad_Interstitial_succeed")
        }
    }

    /**
     * Actions from multi-select mode, sent with batch_-prefixed IDs; the select-all action uses
     * batch_selectall.
     */
    object BatchEvents {

        fun enabledOrNull(): BatchEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun addTo(name: String = "（批量）添加到歌单") {
            Analytics.track(name, "batch_addto")
        }

        fun delete(name: String = "（批量）删除") {
            Analytics.track(name, "batch_delete")
        }

        fun favorite(name: String = "（批量）收藏") {
            Analytics.track(name, "batch_favorite")
        }

        fun selectAll(name: String = "全选") {
            Analytics.track(name, "batch_selectall")
        }
    }

    /**
     * Uses three ID families: home_ for top-level buttons, lable_ for the library tabs and
     * sysfolder_ for the built-in favorite and recent folders.
     */
    object HomeEvents {

        fun enabledOrNull(): HomeEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun createPlaylist(name: String = "创建歌单") {
            Analytics.track(name, "home_create")
        }

        fun search(name: String = "搜索") {
            Analytics.track(name, "home_search")
        }

        fun toolbar(name: String = "工具栏") {
            Analytics.track(name, "home_tools")
        }

        /**
         * The lable_ spelling is part of the ID string sent to every service.
         */
        fun albumLabel(name: String = "标签_专辑") {
            Analytics.track(name, "lable_album")
        }

        fun allLabel(name: String = "标签_全部") {
            Analytics.track(name, "lable_all")
        }

        fun artistLabel(name: String = "标签_歌手") {
            Analytics.track(name, "lable_artist")
        }

        fun genreLabel(name: String = "标签_流派") {
            Analytics.track(name, "lable_genre")
        }

        fun playlistLabel(name: String = "标签_播放列表") {
            Analytics.track(name, "lable_playlist")
        }

        fun favoriteFolder(name: String = "系统文件夹_收藏") {
            Analytics.track(name, "sysfolder_favorite")
        }

        fun recentFolder(name: String = "系统文件夹_最近播放") {
            Analytics.track(name, "sysfolder_recent")
        }
    }

    /**
     * Its circulation, favorite and state methods match actions in PlayingEvents but use a
     * locking_ prefix, so the same action is counted separately on each surface.
     */
    object LockingEvents {

        fun enabledOrNull(): LockingEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun circulation(name: String = "单曲/队列/随机循环") {
            Analytics.track(name, "locking_circulation")
        }

        fun favorite(name: String = "收藏/取消收藏") {
            Analytics.track(name, "locking_favorite")
        }

        fun state(name: String = "播放状态（播放/暂停）") {
            Analytics.track(name, "locking_state")
        }
    }

    /**
     * Per-song menu actions; each sends an options_-prefixed ID.
     */
    object OptionsEvents {

        fun enabledOrNull(): OptionsEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun addTo(name: String = "添加至歌单") {
            Analytics.track(name, "options_addto")
        }

        fun edit(name: String = "编辑") {
            Analytics.track(name, "options_edit")
        }

        fun favorite(name: String = "收藏/取消收藏") {
            Analytics.track(name, "options_favorite")
        }

        fun next(name: String = "下一个播放") {
            Analytics.track(name, "options_next")
        }

        fun ring(name: String = "设为铃声") {
            Analytics.track(name, "options_ring")
        }

        fun share(name: String = "分享") {
            Analytics.track(name, "options_share")
        }
    }

    /**
     * Its IDs use a list_ prefix instead of the object's name.
     */
    object PlayAllEvents {

        fun enabledOrNull(): PlayAllEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun batchOperations(name: String = "批量操作") {
            Analytics.track(name, "list_batch")
        }

        fun playAll(name: String = "播放全部") {
            Analytics.track(name, "list_playall")
        }
    }

    /**
     * PlayerEvents and PlayingEvents share some default labels, for example the play-state label,
     * so only the event ID (player_state or playing_state) tells them apart in reports.
     */
    object PlayerEvents {

        fun enabledOrNull(): PlayerEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun nextSong(name: String = "下一首") {
            Analytics.track(name, "player_nextsong")
        }

        fun playing(name: String = "进入播放详情页") {
            Analytics.track(name, "player_playing")
        }

        fun playQueue(name: String = "播放队列") {
            Analytics.track(name, "player_playqueue")
        }

        fun playState(name: String = "播放状态（播放/暂停）") {
            Analytics.track(name, "player_state")
        }
    }

    /**
     * Actions on the playing screen; addTo and share have default labels that differ from the
     * OptionsEvents versions of the same actions, though the IDs already keep them apart.
     */
    object PlayingEvents {

        fun enabledOrNull(): PlayingEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun addTo(name: String = "加入到") {
            Analytics.track(name, "playing_addto")
        }

        fun circulation(name: String = "单曲/队列/随机循环") {
            Analytics.track(name, "playing_circulation")
        }

        fun favorite(name: String = "收藏/取消收藏") {
            Analytics.track(name, "playing_favorite")
        }

        fun playQueue(name: String = "播放队列") {
            Analytics.track(name, "playing_playqueue")
        }

        fun share(name: String = "分享到") {
            Analytics.track(name, "playing_share")
        }

        fun playState(name: String = "播放状态（播放/暂停）") {
            Analytics.track(name, "playing_state")
        }
    }

    /**
     * Each method sends one settings action under a setting_ prefix.
     */
    object SettingEvents {

        fun enabledOrNull(): SettingEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun locking(name: String = "锁屏组件") {
            Analytics.track(name, "setting_locking")
        }

        fun shake(name: String = "震动反馈") {
            Analytics.track(name, "setting_shake")
        }

        fun update(name: String = "检查更新") {
            Analytics.track(name, "setting_update")
        }
    }

    /**
     * Two purchase choices, buyout and month; each is a single event with no amount or product
     * data in the payload.
     */
    object SubscriptionEvents {

        fun enabledOrNull(): SubscriptionEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun buyout(name: String = "永久订阅") {
            Analytics.track(name, "subscription_buyout")
        }

        fun month(name: String = "按月订阅") {
            Analytics.track(name, "subscription_month")
        }
    }

    /**
     * Records theme clicks: black, white, and others for the accent-color choice.
     */
    object ThemeEvents {

        fun enabledOrNull(): ThemeEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun black(name: String = "主题_黑（点击）") {
            Analytics.track(name, "theme_black")
        }

        fun others(name: String = "辅助色（点击）") {
            Analytics.track(name, "theme_others")
        }

        fun white(name: String = "主题_白（点击）") {
            Analytics.track(name, "theme_white")
        }
    }

    /**
     * Holds nine entries, one per tool button, each with a tools_ prefix; subscription and theme
     * here are distinct from the SubscriptionEvents and ThemeEvents IDs.
     */
    object ToolsEvents {

        fun enabledOrNull(): ToolsEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun equalizer(name: String = "均衡器") {
            Analytics.track(name, "tools_equalizer")
        }

        fun folders(name: String = "查看文件夹") {
            Analytics.track(name, "tools_folders")
        }

        fun rate(name: String = "评价") {
            Analytics.track(name, "tools_rate")
        }

        fun scan(name: String = "全盘扫描") {
            Analytics.track(name, "tools_scan")
        }

        fun setting(name: String = "设置") {
            Analytics.track(name, "tools_setting")
        }

        fun share(name: String = "分享") {
            Analytics.track(name, "tools_share")
        }

        fun subscription(name: String = "订阅会员") {
            Analytics.track(name, "tools_subscription")
        }

        fun theme(name: String = "主题") {
            Analytics.track(name, "tools_theme")
        }

        fun timing(name: String = "定时") {
            Analytics.track(name, "tools_timing")
        }
    }

    /**
     * Records the three answers to an update prompt: no, noMore and yes.
     */
    object UpdateEvents {

        fun enabledOrNull(): UpdateEvents? {
            return if (DebugConfig.isDebug()) null else this
        }

        fun no(name: String = "暂时不") {
            Analytics.track(name, "update_no")
        }

        fun noMore(name: String = "不再提示") {
            Analytics.track(name, "update_nomore")
        }

        /**
         * The accept action is sent as update_yep, not update_yes.
         */
        fun yes(name: String = "去更新") {
            Analytics.track(name, "update_yep")
        }
    }

}
