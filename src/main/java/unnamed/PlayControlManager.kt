/*
 * Singleton that coordinates music playback from the main activity. init must run first, because
 * activity, mediaManager and broadcastManager are lateinit and later methods use them.
 * startService starts and binds the play service, while playControl, currentSong and both timer
 * handles are set from outside through the setters. addListToPlay builds the queue handed to
 * playControl, deleteSongs builds on it, and shutDownService tears everything down after saving
 * the position. A one-second ticker pushes progress to the activity, and an optional countdown is
 * kept in shutDownTimer and persisted under shut_down_time.
 */
package unnamed

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import musicplayer.mp3.audioplayer.coolplay.service.HeadphoneWireControlReceiver
import musicplayer.mp3.audioplayer.coolplay.service.PlayService
import unnamed.LocalMusicStore.PlaySongDao
import unnamed.LocalMusicStore.SongInfoDao

object PlayControlManager {
    /**
     * Exposes the object to Java callers as a static field; getInstance does the same as a method.
     */
    @JvmField val instance = this
    fun getInstance() = this

    //播放控制类
    @JvmField var playControl: PlayControl? = null
    //服务类
    private var serviceConnection: PlayServiceConnection? = null
    //各种初始化都需要的Activity
    private lateinit var activity: Main1Activity
    //当前歌曲信息
    @JvmField var currentSong: SongInfo? = null
    //设置进度条的定时器
    private var progressTimer: Disposable? = null

    //耳机控制相关类-----------------------------------------------
    private var mediaButtonReceiver: ComponentName? = null
    private var headsetReceiver: BroadcastReceiver? = null        //控制拔插
    //耳机控制相关类-----------------------------------------------

    //管理类-----------------------------------------------------
    @JvmField var controlHelper: ControlHelper? = null             //控制UI
    var player: Player? = null                            //管理播放时一些其他控制
    lateinit var mediaManager: MediaManager               //帮助我们管理歌曲
    private lateinit var broadcastManager: BroadcastManager       //管理广播
    private var shutDownTimer: Disposable? = null                 //设置定时关闭的定时器
    //管理类-----------------------------------------------------

    private var isVip = MMKV.a().b("buy_forever")||MMKV.a().b("buy_month")
    /**
     * Listeners taking an optional Int; within this object they are only invoked, with null, when
     * an active shutdown timer is cancelled.
     */
    @JvmField val callbacks = ArrayList<(Int?) -> Any?>()

    //初始化操作
    fun init(activity: Main1Activity) {
        Log.i("mxm PlayControlManager", "初始化")
        this.activity = activity
        //歌曲管理类初始化
        mediaManager = MediaManager.instance
        // broadcastManager must be set before registerHeadsetReceiver below, which registers
        // through it and also needs the stored activity.
        broadcastManager = BroadcastManager.getInstance()
        controlHelper = ControlHelper()
        //注册耳机拔插广播
        registerHeadsetReceiver()
        //设置定时关闭-1为不设置定时关闭
        MMKV.defaultMMKV().encode("shut_down_time", -1)
    }

    //播放相关操作-----------------------------------------------------------------------------------

    /**
     * 播放该专辑
     */
    fun addListToPlay(
        songinfos: List<SongInfo> = listOf(),
        delete: Boolean = false,
        cusToPath: String? = null
    ) {
        // The returned list is edited in place and then handed whole to setPlayList.
        val songList = PlaySongDao.getAllPlaySongs()
        var toPath = if (delete) {// 如果是从列表中删除的话  定位到被删除的下一首
            val index = playControl?.getPlayIndex()
            val deleteList = songinfos.map { PlaySong(it.data) }
            // Example: with queue [A,B,C,D] playing index 1 and B, C deleted, the scan from index
            // 1 skips B and C and picks D; after removal the queue is [A,D] and D is at index 1.
            // If every later song is deleted or playControl is null, nextPath is null and playback
            // starts at index 0.
            val nextPath = index?.let { i ->
                return@let (i until songList.size).firstOrNull { deleteList.indexOf(songList[it]) < 0 }
                    ?.let { songList[it].path }
            }
            // Removal and every lookup in this method match songs through PlaySong equality on
            // objects built from the paths.
            songList.removeAll(deleteList)
            nextPath
        } else {// 如果是添加列表的话
            // 指定下一首播放
            if (cusToPath != null) {
                // An empty songinfos keeps the existing queue and only jumps to cusToPath.
                if (songinfos.isNotEmpty()) {
                    songList.apply { clear() }.apply {
                        // 添加新列表
                        addAll(
                            songinfos.map { PlaySong(it.data) }
                        )
                    }
                }
                cusToPath
            }
            // 正常下一首播放
            else {
                val currentPath = playControl?.getPlaySong()?.path

                // 先移除要插入的歌曲，再插到当前歌曲之后
                songList.removeAll(songinfos.mapNotNull {
                    if (it.data != currentPath) PlaySong(it.data) else null
                })
                var insertIndex = songList.indexOf(PlaySong(currentPath))
                // If the current song is absent from the queue, or nothing is playing, the new
                // songs go to the front.
                if (insertIndex < 0) {
                    insertIndex = -1
                }
                songList.addAll(insertIndex + 1, songinfos.mapNotNull {
                    if (it.data != currentPath) PlaySong(it.data) else null
                })

                currentPath
            }

        }

        // A null target path starts playback at index 0.
        val index = toPath?.let { songList.indexOf(PlaySong(it)) } ?: 0
        Log.i("addListToPlay", "$songList _ $index")

        playControl?.setPlayList(
            //播放列表
            songList, index,
            if (cusToPath == null) {
                0
            } else {
                -1
            }
        )
    }


    fun startService() {
        Log.i("PlayService", "startService")
        // From Android O, the service is started with startForegroundService instead of
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getInstance().startForegroundService(
                Intent(
                    App.getInstance(),
                    PlayService::class.java
                )
            )
        } else {
            App.getInstance().startService(Intent(App.getInstance(), PlayService::class.java))

        }
        // A new connection is created on every call and replaces the stored one that
        // shutDownService later unbinds.
        serviceConnection = PlayServiceConnection(PlaybackStateListener(), PlayServiceCallback(), activity)

        //权限后再bindService
        try {
            // The permission result goes to PermissionResultConsumer and the request is disposed
            // on the activity's ON_DESTROY; the service is bound directly below only if building
            // the request throws.
            RxPermissions(activity)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(PermissionResultConsumer.instance)
        } catch (e: Exception) {
            e.printStackTrace()
            PlayServiceBinder(activity)
                .bind(serviceConnection)
        }
    }

    fun startProgressTimer() {
        // A new one-second ticker is built only when there is no timer or the current one is
        // disposed. It stops with the activity's ON_DESTROY.
        if (progressTimer == null || progressTimer!!.isDisposed) {
            // The subscription is not stored here; progressTimer changes only through
            // setProgressTimer, so the check above relies on that handle being passed in when the
            // ticker subscribes.
            Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ProgressTimerConsumer.instance)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(SyncTrigger)
        }
    }

    fun stopProgressTimer() {
        Log.i("刷新", "停止")
        // The disposed handle is kept, and startProgressTimer treats it like null and replaces it.
        if (progressTimer != null && !progressTimer!!.isDisposed)
            progressTimer!!.dispose()
    }

    fun registerMediaButton() {
        try {
            activity.also {
                // Stored so that shutDownService can unregister the same component; any failure in
                // this block is ignored silently.
                mediaButtonReceiver =
                    ComponentName(it.packageName, HeadphoneWireControlReceiver::class.java.name)
                val audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver)
            }
        } catch (e: Exception) {
        }
    }

    fun shutDownService() {
        // Saved first, because savePreference reads playControl, which is cleared at the end of
        // this method.
        savePreference()
        playControl?.stop()
        player?.unregisterListeners()
        player?.release()

        //歌曲相关资源释放
        if (mediaButtonReceiver != null) {
            activity.also {
                val audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver)
            }
        }
        // Unregistering and unbinding share one try, so an exception from the receiver step skips
        // unbindService.
        try {
            if (headsetReceiver != null) {
                broadcastManager.unregisterReceiver(activity, headsetReceiver)
            }
            activity.unbindService(serviceConnection)
        } catch (e: Exception) {
        }

        if (progressTimer != null && !progressTimer!!.isDisposed)
            progressTimer!!.dispose()
        if (shutDownTimer != null && !shutDownTimer!!.isDisposed)
            shutDownTimer!!.dispose()
        //释放playerControl
        playControl = null
        Log.i("mxm shutDownService", "关闭服务")

    }

    fun showLockScreenPrompt() {
        // With the switch off, the lock screen is turned on at once with 1 instead of asking.
        if (DialogSwitch.isEnabled()) {
            MaterialDialog(activity).apply {
                title(R.string.tips, null)
                message(R.string.lock_screen_tip, null, null)
                positiveButton(R.string.later, null, LockScreenLaterAction)
                negativeButton(R.string.turn_on, null, LockScreenTurnOnAction)
                cancelable(true)
            }.show()
        } else {
            controlHelper?.enableLockScreen(1)
        }
    }

    fun syncProgress()        {
        try {
            // Play state 10 keeps the ticker running and any other state disposes it; progress is
            // still pushed once below whenever a song is known.
            if (playControl?.getPlayState() == 10) {
                startProgressTimer()
            } else if (progressTimer != null) {
                if (!progressTimer!!.isDisposed)
                    progressTimer!!.dispose()
            }
            if (playControl != null && currentSong != null) {
                activity.updateProgress(playControl!!.getProgress())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupPlayer() {
        // A new Player is built from whatever playControl is set now, so setPlayControl must come
        // first or the Player receives null.
        player = Player(activity, playControl)
        try {
            playControl?.getPlaySong()?.also {
                // Lookup failures are logged and skipped so that listeners are still registered
                // below.
                player?.updateSong(SongInfoDao.findByPath(it.path))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player?.registerListeners()
        player?.updatePlaybackState()

        try {
            // currentSong is resolved in its own try, so a failure in the first lookup does not
            // stop this one.
            playControl?.getPlaySong()?.also { currentSong = SongInfoDao.findByPath(it.path) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerHeadsetReceiver() {
        headsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.hasExtra("state")) {
                    // Only a state extra that is present and equal to 0 pauses, and only while the
                    // play state is 10; any other state is read and ignored.
                    if (intent.getIntExtra("state", 0) == 0) {
                        try {
                            if (PlayControlManager.getPlayControl()?.getPlayState() == 10) {
                                Log.i("mxm controlByLine", "耳机拔出")
                                PlayControlManager.getPlayControl()?.pause()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    } else intent.getIntExtra("state", 0)
                }
            }
        }
        // Media button registration is tied to this step, so both happen on each init.
        broadcastManager.registerReceiver(activity, headsetReceiver, Intent.ACTION_HEADSET_PLUG)
        registerMediaButton()
    }

    //播放控制类
    fun getPlayControl(): PlayControl? {
        return playControl
    }

    fun setProgressTimer(timer: Disposable?) { progressTimer = timer }

    fun setShutDownTimer(timer: Disposable?) { shutDownTimer = timer }

    fun getActivity():Main1Activity{
        return this.activity
    }

    fun setPlayControl(playControl: PlayControl?) {
        PlayControlManager.playControl = playControl
    }

    fun setCurrentSong(currentSong: SongInfo?) {
        PlayControlManager.currentSong = currentSong
    }

    fun getCurrentSong(): SongInfo? {
        return currentSong
    }

    fun isVipUser(): Boolean {
        Log.i("Vip状态", isVip.toString())
        return isVip
    }

    fun refreshVipState() {
        isVip = MMKV.a().b("buy_forever")||MMKV.a().b("buy_month")
    }
    fun savePreference() {
        try {
            playControl?.getPlaySong()?.also {
                Log.i("mxm savePreference", it.toString())
                val path = it.path
                // The value named duration holds the play index, not a length; the mode defaults
                // to 21 and the progress to 0 when playControl is gone.
                val duration = playControl?.getPlayIndex() ?: 0
                val playMode = playControl?.getPlayMode() ?: 21
                PlayPreference().apply {
                    saveLastSong(PlayPreference.LastSong(path, playControl?.getProgress() ?: 0, duration))
                    savePlayMode(playMode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteSongs(songinfos: List<SongInfo>) {
        //歌单删除歌曲
        addListToPlay(songinfos, true)
        //数据库删除歌曲
        songinfos.forEach {
            SongInfoDao.deleteByPath(it.data)
            val file = File(it.data)
            // A missing file is skipped, but its database row is still deleted.
            if (file.exists())
                file.delete()
        }
        MediaManager.instance.refreshSongs(true)
    }

    fun getCallbacks(): ArrayList<(Int?) -> Any?> {
        return callbacks
    }

    fun getPlayModeIcon(playMode: Int?): Int {
        // 21, 22 and 23 map to the list, single and random icons; null and any other value fall
        // back to the list icon.
        return when (playMode) {
            21 -> R.mipmap.play_mode_list
            22 -> R.mipmap.play_mode_single
            23 -> R.mipmap.play_mode_random
            else -> R.mipmap.play_mode_list
        }
    }

    fun getServiceConnection(): PlayServiceConnection? {
        return serviceConnection
    }

    fun getControlHelper(): ControlHelper? {
        return controlHelper
    }

    fun switchPlayMode() {
        playControl?.also {
            // Cycles 21 → 22 → 23 → 21 and resets any unknown mode to 21; with no playControl
            // nothing changes and the view is not refreshed.
            when (it.getPlayMode()) {
                21 -> it.setPlayMode(22)
                22 -> it.setPlayMode(23)
                23 -> it.setPlayMode(21)
                else -> it.setPlayMode(21)
            }
            activity.updatePlayView()
        }
    }

    fun startShutDownTimer(seconds: Int?) {
        if (seconds != null) {
            // A running countdown is disposed before the new one starts, so only one is active at
            // a time.
            if (shutDownTimer != null && !shutDownTimer!!.isDisposed)
                shutDownTimer!!.dispose()
            MMKV.defaultMMKV().encode("shut_down_time", seconds)
            // Emits ticks 0 through seconds, one per second (every 100 ms in debug). For seconds =
            // 60, take(61) completes after 61 ticks, about 61 s.
            Observable.interval(if (DebugConfig.isDebug()) 100L else 1000L, TimeUnit.MILLISECONDS)
                .take((seconds + 1).toLong())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(ShutdownTimeResetTask) // a timer stopped before its end (cancelled, or the service shut down at zero) is forgotten too
                .doOnSubscribe(ShutDownTimerConsumer)
                .doOnComplete(ShutdownTimeResetTask)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(CountdownTickListener(seconds))
        } else {
            //置空计时器，即不需要计时器
            if (shutDownTimer != null && !shutDownTimer!!.isDisposed) {
                // Callbacks receive null only when an active timer was actually cancelled; the
                // persisted value is reset either way.
                shutDownTimer!!.dispose()
                shutDownTimer = null
                callbacks.forEach { it(null) }
            }
            MMKV.defaultMMKV().encode("shut_down_time", -1)
        }

    }

    /**
     * millis is in milliseconds, truncated to whole seconds. 9000 → "00:09", 65000 → "01:05", 3725000 →
     * "01:02:05". Hours above 99 print more digits.
     */
    fun formatDuration(millis: Int): String {
        val seconds = millis / 1000
        if (seconds < 60) {
            return if (seconds < 10) {
                "00:0$seconds"
            } else "00:$seconds"
        }
        // Under an hour, only minutes and seconds are printed, so 3599 s gives "59:59".
        if (seconds < 60 * 60) {
            val m = seconds / 60
            val s = seconds % 60
            return (if (m < 10) "0$m" else "$m") + ":" + if (s < 10) "0$s" else "$s"
        }

        val h = seconds / (60 * 60)
        val m = seconds % (60 * 60) / 60
        val s = seconds % 60
        return (if (h < 10) "0$h" else "$h") + ":" +
                (if (m < 10) "0$m" else "$m") + ":" +
                if (s < 10) "0$s" else "$s"

    }

}
