/*
 * Runs the main screen, where a container fragment and a play panel fragment sit in main_fra_ly,
 * with a mini play bar that shows the current song's cover, title, play state and circular
 * progress. initServices sets up PlayControlManager, the view model, billing and remote config,
 * and registers with EventBus last. afterInit starts the play service and registers the screen
 * receiver, and onResume retries it until it succeeds. Main-thread EventBus events toggle the
 * panel, lock the drawer and push songs, sheets and theme into PlayerViewModel's LiveData.
 * updatePlayView re-reads the current song on every resume and every panel toggle.
 */
package musicplayer.mp3.audioplayer.coolplay.main.main

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.android.synthetic.main.activity_main.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import musicplayer.mp3.audioplayer.coolplay.main.LockActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.BillingHelper
import unnamed.BillingSetupListener
import unnamed.CircleCropTransformation
import unnamed.PlayNextClickListener
import unnamed.DataChangedEvent
import unnamed.DebugConfig
import unnamed.DrawerStateListener
import unnamed.EmptyAction
import unnamed.FlagHolder
import unnamed.Folder
import unnamed.InterstitialAdManager
import unnamed.LocalMusicStore
import unnamed.MainContainerFragment
import unnamed.MainRemoteConfigListener
import unnamed.MarqueeTextFactory
import unnamed.MediaManager
import unnamed.PlayBarClickListener
import unnamed.PlayControlManager
import unnamed.PlayFragment
import unnamed.PlayBarToggleClickListener
import unnamed.PlayQueueClickListener
import unnamed.PlayerViewModel
import unnamed.PressAnimationTouchListener
import unnamed.PurchaseQueryListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import unnamed.RefreshSheetEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.ThemeChangeListener
import unnamed.ThemeWrapper
import unnamed.PlayPanelShowEvent
import unnamed.DrawerEnableEvent
import androidx.lifecycle.ViewModelProviders
import unnamed.AppInfo
import unnamed.choose
import unnamed.fadeIn

/**
 * Main screen hosting the container fragment and the play panel fragment in main_fra_ly.
 * initialized tells onResume whether afterInit still has to run.
 */
open class Main1Activity : BaseActivity() {
    /**
     * Found again after recreation, or created in initListeners together with playViewFragment.
     */
    private var mainFragment: MainContainerFragment? = null
    var playViewFragment: PlayFragment? = null
    private lateinit var vibrator: Vibrator
    private var lockReceiver: LockReceiver? = null
    private lateinit var billingHelper: BillingHelper
    /**
     * Only set or read by code outside what is shown here.
     */
    var playPanelVisible = false
    lateinit var tipDialog: QMUITipDialog
    private lateinit var viewModel: PlayerViewModel
    var initialized = false

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Progress is turned into a percentage of the song's duration. For example, 30000 out of
     * 120000 gives 0.25 and then 25. The !! throws when no song is current. A zero duration gives
     * an infinite value rather than an exception.
     */
    fun updateCircleProgress(progress: Int) {
        val songInfo = PlayControlManager.getInstance().currentSong!!
        val percent = progress.toFloat() / songInfo.duration
        circle_progress.setValue(percent * 100)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun drawerChange(drawer: DrawerEnableEvent) {
        // An enabled drawer is unlocked, a disabled one locked closed.
        main_draw.setDrawerLockMode(drawer.enabled.choose(DrawerLayout.LOCK_MODE_UNLOCKED, DrawerLayout.LOCK_MODE_LOCKED_CLOSED))
    }

    /**
     * Values below 1 are raised to 1, so 0 or -5 both become 1. The play panel and the circle then
     * always get at least 1.
     */
    fun updateProgress(progress: Int) {
        Log.i("更新进度", localClassName)
        var value = progress
        if (value < 1) {
            value = 1
        }
        playViewFragment?.updateProgress(value)
        updateCircleProgress(value)
    }

    override fun initViews() {
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        MMKV.a().b("buy_month", false)
    }

    override fun afterInit() {
        super.afterInit()
        // Nothing runs while no activity is started, and initialized then stays false, so every
        // onResume calls this again. Any exception is swallowed. initialized is set only once the
        // service start and receiver registration have both returned.
        if (App.getInstance().startedActivities > 0) {
            try {
                bindPlayService()
                registerScreenReceiver()
                initialized = true
                // This runs after initialized is set, so if it throws, onResume will not call
                // afterInit again.
                ensurePlayerStarted()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun initData() {
        // Each button gets both a press-animation touch listener and a click listener. The touch
        // listener only animates and does not replace the click.
        main_play_play.setOnTouchListener(PressAnimationTouchListener())
        main_play_list.setOnTouchListener(PressAnimationTouchListener())
        main_play_next.setOnTouchListener(PressAnimationTouchListener())

        main_play_container.setOnClickListener(PlayBarClickListener(this))
        main_play_play.setOnClickListener(PlayBarToggleClickListener)
        main_play_list.setOnClickListener(PlayQueueClickListener(this))
        main_play_next.setOnClickListener(PlayNextClickListener)
        main_draw.addDrawerListener(DrawerStateListener())

    }


    override fun initListeners() {
        // After recreation the fragments already exist, so they are only looked up. New ones are
        // added only the first time, with index 0 (mainFragment) as the one shown.
        mainFragment = findFragment(MainContainerFragment::class.java)
        if (mainFragment == null) {
            mainFragment = MainContainerFragment()
            playViewFragment = PlayFragment()
            loadMultipleRootFragment(R.id.main_fra_ly, 0, mainFragment, playViewFragment)
        } else {
            playViewFragment = findFragment(PlayFragment::class.java)
        }
        showHideFragment(mainFragment)
        main_play_name.setFactory(MarqueeTextFactory(this))
    }

    /**
     * If the "buy_forever" call returns true, billingHelper is never set, so queryPurchases must
     * not be reached in that case.
     */
    private fun setupBilling() {
        if (MMKV.a().a("buy_forever", false)) {
            return
        }
        billingHelper = BillingHelper(this, getString(R.string.app_key))
        billingHelper.enableDebugLogging(true)
        billingHelper.startSetup(BillingSetupListener(this))
    }

    /**
     * Shows the lock-screen prompt only when a control helper exists and its settingsCount is 0. A
     * null helper does nothing.
     */
    private fun ensurePlayerStarted() {
        val helper = PlayControlManager.getInstance().controlHelper
        if (helper != null && helper.settingsCount == 0) {
            PlayControlManager.getInstance()
                .showLockScreenPrompt()
        }
    }

    private fun bindPlayService() {
        PlayControlManager.getInstance().startService()
    }

    /**
     * Listens for screen on, screen off and user present. onDestroy unregisters the receiver only
     * if this ran far enough to assign lockReceiver.
     */
    private fun registerScreenReceiver() {
        lockReceiver = LockReceiver()
        val lockIntentFilter = IntentFilter()
        lockIntentFilter.addAction(Intent.ACTION_SCREEN_ON)
        lockIntentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        lockIntentFilter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(lockReceiver, lockIntentFilter)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PlayerViewModel::class.java)
        // ThemeChangeListener receives every theme value that refreshTheme pushes into
        // titleLiveData.
        viewModel.titleLiveData.observe(this, ThemeChangeListener<Any>(this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("onActivityResult1", requestCode.toString())
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With more than one back stack entry, the top fragment is popped. Otherwise the home screen
     * is opened instead of finishing, so this activity is not destroyed by back.
     */
    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            Log.i("mxm backStackEntryCount", supportFragmentManager.backStackEntryCount.toString())
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }

    /**
     * The play service is shut down and the receiver removed before super.onDestroy. Unregistering
     * from EventBus comes last, pairing with the register at the end of initServices.
     */
    override fun onDestroy() {
        PlayControlManager.getInstance().shutDownService()
        if (lockReceiver != null) {
            unregisterReceiver(lockReceiver)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onNewIntent(intent: Intent?) {
        // The event is handled by refreshSongList in this same activity, which reloads the song
        // list into the view model.
        EventBus.getDefault().post(DataChangedEvent())
        super.onNewIntent(intent)
    }


    override fun onPause() {
        // Saved on every pause, not only on exit.
        PlayControlManager.getInstance().savePreference()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // initialized stays false while afterInit is skipped or fails, so each resume retries it.
        // updatePlayView runs either way.
        if (!initialized) {
            afterInit()
        }
        updatePlayView()
    }

    /**
     * Requires billingHelper to have been set by setupBilling.
     */
    fun queryPurchases() {
        billingHelper.queryPurchasesAsync(
            PurchaseQueryListener(
                this
            )
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playFragmentShow(playFragmentShow: PlayPanelShowEvent) {
        // When hiding, the mini bar is faded in first. showPlayPanel(false) then makes it visible
        // and shows mainFragment again.
        when (playFragmentShow.enabled) {
            true -> showPlayPanel(true)
            false -> {
                main_play_container.fadeIn()
                showPlayPanel(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playViewShow(playViewShow: FlagHolder) {
        playViewShow.isEnabled()
    }

    /**
     * Tries the Play Store app first. If no activity resolves it, the web store page is tried
     * instead. If neither resolves, nothing happens.
     */
    fun openStorePage() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + AppInfo.getAppId())
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                val otherIntent = Intent(Intent.ACTION_VIEW)
                otherIntent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + AppInfo.getAppId())
                if (otherIntent.resolveActivity(packageManager) != null) {
                    startActivity(otherIntent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("update error", "GoogleMarket Intent not found")
        }
    }

    /**
     * Remembers the last cover path shown so that Glide reloads the image only when it changes.
     */
    private var lastAlbumPath: String? = null
    fun updatePlayView() {
        // If any link is missing (control, song, local store entry or play state), this returns
        // without touching the views.
        val playControl = PlayControlManager.getInstance().playControl ?: return
        val song = playControl.playSong ?: return
        val playSong = LocalMusicStore.SongInfoDao.findByPath(
            song.path
        ) ?: return
        val mode = PlayControlManager.getInstance().playControl?.playState ?: return
        Log.i("mxm updatePlayView", "$playSong _$mode")
        playViewFragment?.showSong(playSong, mode)
        // A cover is used only when album_path is non-null and the file exists. Otherwise the
        // placeholder is shown, tinted with the theme color.
        if (playSong.album_path?.let { File(it) }?.exists() == true) {
            // Repeated calls for the same song skip the Glide load, and the image already in the
            // view stays.
            if (playSong.album_path != lastAlbumPath) {
                Glide.with(this).load(playSong.album_path).apply {
                    transform(CircleCropTransformation())
                    format(DecodeFormat.PREFER_RGB_565)
                }.into(main_play_img)
            }
            main_play_img.tintable = false
        } else {
            main_play_img.setImageResource(R.mipmap.ico_nocover_big)
            main_play_img.tintable = true
            main_play_img.setImageTintList(App.getInstance().themeColor)
        }

        // A missing cover stores an empty string. The next song with a real cover then differs
        // from it and is loaded.
        lastAlbumPath = playSong.album_path.orEmpty()
        main_play_name.setText(playSong.title)

        // States 12 and 10 (playing) select the play button; every other state deselects it.
        main_play_play.isSelected = when (mode) {
            12 -> true
            10 -> true
            else -> false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSheetList(refreshSheetList: RefreshSheetEvent) {
        // Events that arrive before initServices creates the view model are dropped.
        if (this::viewModel.isInitialized) {
            val sheetList = listOf(Folder("", 771))
            // setValue needs the main thread, which ThreadMode.MAIN on the subscription provides.
            viewModel.itemLiveData.setValue(sheetList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSongList(refreshSongList: DataChangedEvent) {
        if (this::viewModel.isInitialized) {
            // The songs are refreshed first, so the list read next already holds the result.
            MediaManager.instance.refreshSongs(true)
            val songList = MediaManager.instance.songs
            viewModel.songLiveData.setValue(songList)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTheme(refresh: ThemeWrapper) {
        if (this::viewModel.isInitialized) {
            viewModel.titleLiveData.setValue(refresh.theme)
        }
    }

    /**
     * EventBus registration comes last. Events posted before it are not delivered to this
     * activity's subscribers.
     */
    override fun initServices() {
        super.initServices()
        InterstitialAdManager.showInterstitial(doneCallback = EmptyAction)
        PlayControlManager.getInstance().init(this)
        initViewModel()
        setupBilling()
        getAdConfig()
        EventBus.getDefault().register(this)
    }

    /**
     * updatePlayView runs before either branch. With show true but no current song, it returns
     * without switching fragments, sending DrawerEnableEvent or changing the mini bar.
     */
    fun showPlayPanel(show: Boolean) {
        updatePlayView()
        if (show) {
            val playSong = PlayControlManager.getInstance().playControl?.playSong ?: return
            showHideFragment(playViewFragment, mainFragment)
            // The second transaction shows the panel with the expand animations, given in the
            // order enter, exit, pop enter, pop exit.
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.ic_expand_r2l_out,
                    R.anim.ic_expand_l2r_in,
                    R.anim.ic_expand_r2l_out,
                    R.anim.ic_expand_l2r_in
                )
                .show(playViewFragment!!)
                .commit()
        } else {
            showHideFragment(mainFragment, playViewFragment)
        }
        // drawerChange takes DrawerEnableEvent, so the drawer state follows the inverse of the panel's
        // visibility.
        EventBus.getDefault().post(DrawerEnableEvent(!show))
        // The mini bar is hidden while the full panel is shown and visible again when it is
        // hidden.
        main_play_container.setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    /**
     * With showProgress true, a loading dialog is shown first; it is created once and reused on
     * later calls.
     */
    fun getAdConfig(showProgress: Boolean = false) {
        Log.i("获取广告数据", "开始")
        val defaultMap = HashMap<String, String>()
        defaultMap.put(
            "field",
            "MUSICPLAYERADCONFIG"
        )
        if (showProgress) {
            // The dialog is built on the first call that asks for progress, and each later call
            // shows the same instance again.
            if (!this::tipDialog.isInitialized) {
                tipDialog = QMUITipDialog.Builder(this)
                    .setIconType(1)
                    .setTipWord(getString(R.string.tip_load))
                    .create()
            }
            tipDialog.show()
        }

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(DebugConfig.isDebug())
            .setMinimumFetchIntervalInSeconds(4200)
            .build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
        // Because the listener is bound to this activity, it is removed if the activity stops
        // before the fetch completes. It gets showProgress and the config instance.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, MainRemoteConfigListener(this, showProgress, firebaseRemoteConfig))
    }

    /**
     * Handles screen on and screen off. User present is registered but has no branch here.
     */
    private inner class LockReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action

            if (action == Intent.ACTION_SCREEN_ON) {
                val playControl =
                    PlayControlManager.getInstance().playControl ?: return
                // Only state 10 opens the lock screen, and only with a song set; state 12 does
                // not. A null helper counts as lock enabled.
                if (playControl.playState == 10 && PlayControlManager.getInstance().playControl!!.playSong != null) {
                    val helper = PlayControlManager.getInstance().controlHelper
                    val isOpen = helper == null || helper.isLockEnabled()
                    if (isOpen) {
                        startActivity(
                            Intent(
                                App.getInstance(),
                                LockActivity::class.java
                            )
                        )
                    }
                }
            } else if (action == Intent.ACTION_SCREEN_OFF) {
                // Screen-off records the current time under "splash_last_time", but only while an
                // activity is started.
                if (App.getInstance().startedActivities > 0) {
                    MMKV.defaultMMKV().encode("splash_last_time", System.currentTimeMillis())
                }
            }
        }
    }

}
