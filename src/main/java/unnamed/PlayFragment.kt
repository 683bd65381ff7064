/*
 * Shows the now-playing panel: it looks up the current song by the player's path, fills in cover,
 * title, artist, times, seek bar, favourite and play-mode icons, and wires each control to its own
 * listener. onViewCreated prepares the ad source, binds the listeners and loads the song;
 * onSupportVisible later redraws it through showSong, and updateProgress moves only the seek bar
 * and elapsed time. Each time the fragment is shown, a native ad load is tried at once and again
 * after a delay read from MMKV. Hiding the fragment cancels that delayed load and destroys the ad
 * source.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView
import com.tencent.mmkv.MMKV
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.SupportFragment
import musicplayer.mp3.audioplayer.coolplay.BuildConfig
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import musicplayer.mp3.audioplayer.coolplay.view.discreteseekbar.DiscreteSeekBar
import org.greenrobot.eventbus.EventBus

class PlayFragment : SupportFragment() {
    /**
     * Count compared against the MMKV "detail_between_count" target (default "3") in
     * advanceBetweenCount; it is reset to 0 when that target is reached and each time the fragment
     * is shown.
     */
    var betweenCount = 0
    /**
     * The pending delayed ad load, kept so onHiddenChanged can cancel it before it schedules a new
     * one.
     */
    var disposable: Disposable? = null

    lateinit var flowHelper: AdSource


    fun initFlowHelper() {
        // Builds the ad source only once, so calling this again on a recreated view keeps the
        // existing instance.
        if (!::flowHelper.isInitialized) {
            flowHelper = AdSource("ad_flow_detail", 0)
        }
    }

    fun initListeners() {
    }

    /**
     * Set by loadCurrentSong, showSong and onSupportVisible; the add-to-sheet button does nothing
     * while it is null.
     */
    var currentSong: SongInfo? = null
        private set
    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_play, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad source is created first because loadNativeAd skips any load while flowHelper is
        // uninitialized.
        initFlowHelper()
        initListeners()
        bindClickListeners()
        loadCurrentSong()

    }

    fun loadCurrentSong() {
        val control = PlayControlManager.instance.playControl
        // With no play control or no song path, it returns and leaves currentSong as it was.
        val path = control?.playSong?.path ?: return

        currentSong = LocalMusicStore.SongInfoDao.findByPath(path)
    }

    fun bindClickListeners() {
        // The first seven buttons get a press-animation touch listener, and then each gets its own
        // click handler.
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_play)
            .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_next)
            .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_pre)
            .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_star)
            .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_mode)
            .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_list)
            .setOnTouchListener(PressAnimationTouchListener())
        requireView().findViewById<TintImageView>(R.id.play_fragment_addSheet)
            .setOnTouchListener(PressAnimationTouchListener())


        requireView().findViewById<TintImageView>(R.id.play_fragment_back).setOnClickListener(
            PlayPanelBackListener(this)
        )
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_play)
            .setOnClickListener(PlayPanelToggleClickListener)
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_next).setOnClickListener(
            CounterClickListener(
                this
            )
        )
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_star).setOnClickListener(
            PlayStarClickListener(this)
        )
        requireView().findViewById<DiscreteSeekBar>(R.id.play_fragment_seekBar)
            ?.setOnProgressChangeListener(PlaySeekBarListener(this))
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_pre).setOnClickListener(
            PlayPreviousClickListener(this)
        )

        requireView().findViewById<TintImageView>(R.id.play_fragment_play_mode).setOnClickListener {
            PlayControlManager.switchPlayMode()
        }
        requireView().findViewById<TintImageView>(R.id.play_fragment_play_list).setOnClickListener(
            PlayListClickListener(this)
        )
        requireView().findViewById<TintImageView>(R.id.play_fragment_addSheet).setOnClickListener {
            currentSong?.let { PopupFactory.createAddToSheetPopup(requireContext(), listOf(it)).showPopupWindow() }
        }
        requireView().findViewById<TintImageView>(R.id.play_share).setOnClickListener(
            ToolbarShareClickListener(this)
        )

        requireView().findViewById<TintImageView>(R.id.play_fragment_play_detail).setOnClickListener(
            SongInfoClickListener(this)
        )

    }

    @Suppress("MagicNumber")
    fun showSong(song: SongInfo, state: Int) {
        // Returns before touching any view or currentSong while the fragment is not visible, so a
        // song sent during that time is not recorded here.
        if (!isSupportVisible) return
        currentSong = song
        // 显示专辑封面，没有时显示默认图标
        if (song.album_path != null && File(song.album_path).exists()) {
            AlbumArtUtil.loadAlbumArt(
                requireView().findViewById<TintImageView>(R.id.play_fragment_album_pic),
                song.data,
                3
            )
        } else {
            run {
                val albumView = requireView().findViewById<TintImageView>(R.id.play_fragment_album_pic)
                albumView.setImageResource(R.drawable.play_fragment_def_cover)
                albumView.setImageTintList(App.getInstance().themeColor)
            }
        }



        Log.i("mxm song.title", song.title + ":" + song.title.length)

        requireView().findViewById<TintTextView>(R.id.play_fragment_name)?.let {
            it.text = song.title
        }


        // The seek bar spans 0 to the song's duration, so updateProgress must pass progress in the
        // same unit as duration.
        requireView().findViewById<DiscreteSeekBar>(R.id.play_fragment_seekBar)?.apply {
            min = 0
        }
        requireView().findViewById<DiscreteSeekBar>(R.id.play_fragment_seekBar)?.apply {
            max = song.duration.toInt()
        }
        requireView().findViewById<TintTextView>(R.id.play_fragment_song_duration).text =
            PlayControlManager.instance.formatDuration(
                song.duration.toInt()
            )
        // The star is shown selected only when a favourite record exists for the song's data path.
        val isFavorite = LocalMusicStore.SongInfoDao.findFavoriteByPath(song.data) != null


        requireView().findViewById<ImageView>(R.id.play_fragment_play_star)?.apply {
            setSelected(isFavorite)
        }
        // The play button is shown selected only when state equals one of the two codes checked
        // here.
        val playing = ((state == 12) || (state == 10))


        requireView().findViewById<ImageView>(R.id.play_fragment_play_play)?.apply {
            setSelected(playing)
        }

        requireView().findViewById<TintImageView>(R.id.play_fragment_play_mode).setImageResource(
            PlayControlManager.instance.getPlayModeIcon(
                PlayControlManager.instance.playControl?.playMode
            )
        )

        requireView().findViewById<TintImageView>(R.id.play_fragment_play_mode).setImageTintList(
            R.color.heartbr_color
        )



        requireView().findViewById<TintTextView>(R.id.play_fragment_singer).text = song.artist

        // The elapsed time comes from the play control's progress, or 0 when there is no control.
        requireView().findViewById<TextView>(R.id.play_fragment_current_duration)?.let {
            it.text =
                PlayControlManager.instance.formatDuration(
                    PlayControlManager.instance.playControl?.progress ?: 0
                )
        }
    }

    fun updateProgress(progress: Int) {
        requireView().findViewById<DiscreteSeekBar>(R.id.play_fragment_seekBar)?.let {
            it.progress = progress
        }
        requireView().findViewById<TintTextView>(R.id.play_fragment_current_duration)
            ?.let {
                it.text = PlayControlManager.instance.formatDuration(progress)
            }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // Returns early when there is no play control or no song path; the song is drawn only if
        // the store finds a record for that path.
        var control = PlayControlManager.instance.playControl ?: return

        val currentStatus = control.playState
        control = PlayControlManager.instance.playControl ?: return
        val path = control.playSong?.path ?: return

        currentSong = LocalMusicStore.SongInfoDao.findByPath(path)
        currentSong?.let {
            showSong(it, currentStatus)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Any pending delayed load is cancelled first, so at most one is scheduled however often
        // the fragment is shown or hidden.
        if (disposable != null && disposable!!.isDisposed.not()) {
            disposable!!.dispose()
        }

        if (!isHidden) {
            // Passing 0 only resets the counter; with the default target of 3 this call loads
            // nothing, and the load comes from tryLoadAd on the next line.
            advanceBetweenCount(0)
            tryLoadAd()

            // The delay is read in seconds (default "180") and runs once; a stored value that is
            // not a whole number makes toLong throw. The subscription is also disposed on
            // ON_DESTROY.
            MMKV.defaultMMKV().decodeString("detail_between_time", "180").toLong().let {
                disposable = Observable.just(1)
                    .delay(it, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@PlayFragment,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe {
                        tryLoadAd()
                    }
            }
        } else {
            if (::flowHelper.isInitialized) {
                // Destroyed only if it was created; flowHelper stays initialized afterwards, so
                // initFlowHelper will not build a new one.
                flowHelper.destroy()
            }
        }
    }


    /**
     * Posts PlayPanelShowEvent(false). Returning true consumes the back press.
     */
    override fun onBackPressedSupport(): Boolean {
        closePanel()
        return true
    }

    /**
     * 计数达到配置的次数后尝试加载广告并重新计数
     */
    fun advanceBetweenCount(value: Int) {
        // The caller sets the count directly. For example, with value 3 and target 3 an ad is
        // tried and the count goes back to 0, while value 2 only stores it.
        betweenCount = value
        val targetCount =
            MMKV.defaultMMKV().decodeString("detail_between_count", "3").toInt()
        Log.i("PlayFragment", "cur:$betweenCount" + " target:$targetCount")

        if (betweenCount >= targetCount) {
            tryLoadAd()
            betweenCount = 0
        }
    }

    fun tryLoadAd() {
        // Loads only while the fragment is shown and the user is not a VIP.
        if (!isHidden && !PlayControlManager.instance.isVipUser()) {
            loadNativeAd()
        }
    }

    fun loadNativeAd() {
        // Clearing the container first removes the previous ad's views before a new one is
        // requested.
        if (::flowHelper.isInitialized) {
            requireView().findViewById<FrameLayout>(R.id.native_ad_container_google)
                .removeAllViews()

            // The request is logged only when ad analytics are enabled, that is when enabledOrNull
            // returns non-null.
            val adEvents = Analytics.AdEvents.enabledOrNull()
            if (adEvents != null) {
                adEvents.playingRequest()
            }

            flowHelper.loadAd(AdProviderConfig.getPlayConfig(), PlayNativeAdListener(this))

        }
    }

    fun closePanel() {
        // Posting false asks whoever listens for PlayPanelShowEvent to hide this panel.
        EventBus.getDefault().post(PlayPanelShowEvent(false))
    }
}
