/*
 * Lock-screen player shown over the keyguard. onCreate registers the activity on the default
 * EventBus and styles the bars. setupLockScreen then starts a one-second timer, writes the date
 * and fills the song views through refreshPlayerInfo. Each later SongChangeEvent repeats that
 * refresh on the main thread. The back key does nothing; a swipe from the left edge is enabled
 * instead. onDestroy disposes the stored Disposable and unregisters from EventBus before calling
 * super.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.swipeback.SwipeBackActivity
import musicplayer.mp3.audioplayer.coolplay.swipeback.SwipeBackLayout
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.AlbumArtUtil
import org.greenrobot.eventbus.Subscribe
import com.gyf.immersionbar.BarHide
import unnamed.FavoriteClickListener
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import unnamed.LocalMusicStore
import unnamed.LockActivityConsumer
import unnamed.LockTimeUpdater
import com.gyf.immersionbar.ImmersionBar
import unnamed.PlayControlManager
import unnamed.LockPreviousClickListener
import unnamed.PlayToggleClickListener
import unnamed.LockNextClickListener
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import unnamed.SongChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.LockPlayModeClickListener
import unnamed.ThemeSettings
import io.reactivex.disposables.Disposable
import unnamed.WindowHelper
import unnamed.edgeSize
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus
import com.uber.autodispose.AutoDispose

class LockActivity : SwipeBackActivity() {
    /**
     * Disposed in onDestroy if still live. The timer started in setupLockScreen is separately
     * bound to ON_DESTROY through AutoDispose.
     */
    var disposable: Disposable? = null

    
    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which refreshPlayerInfo needs because
     * it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(songChange: SongChangeEvent) {
        refreshPlayerInfo()
    }


    /**
     * Empty override: the back key never closes this screen.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowHelper.setTransparentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.dialog_lock)
        // show above the keyguard and dismiss it
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        // This call is paired with unregister(this) in onDestroy, and the two must stay balanced.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            // Dark status bar icons are used only with the default theme.
            statusBarDarkFont(ThemeSettings.isDefaultTheme())
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)

        }.init()

        setupLockScreen()
        bindControls()

    }

    fun bindControls() {
        findViewById<TintImageView>(R.id.lock_control_mode).setOnClickListener(
            LockPlayModeClickListener.instance)
        findViewById<TintImageView>(R.id.lock_control_pre).setOnClickListener(
            LockPreviousClickListener.instance)
        findViewById<TintImageView>(R.id.lock_control_play).setOnClickListener(
            PlayToggleClickListener)
        findViewById<TintImageView>(R.id.lock_control_next).setOnClickListener(
            LockNextClickListener)
        findViewById<TintImageView>(R.id.lock_control_like).setOnClickListener(
            FavoriteClickListener)
    }


    override fun onDestroy() {

        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }



    fun setupLockScreen() {

        // interval waits one period before its first tick, so the first update lands about one
        // second after subscribe. Ticks are produced on the io scheduler and moved to the main
        // thread for LockTimeUpdater, and AutoDispose ends the stream at ON_DESTROY.
        Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                LockActivityConsumer(this))
            .`as`(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(LockTimeUpdater(this))

        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)

        var monthS = ""
        var dayS = ""
        // Pads to two digits: month 3 and day 5 become "03" and "05", giving year.03.05 below;
        // month 11 stays "11".
        if (month < 10) {
            monthS = "0$month"
        } else {
            monthS += "$month"
        }

        if (day < 10) {
            dayS = "0$day"
        } else {
            dayS += "$day"
        }

        findViewById<TintTextView>(R.id.lock_date).text = "$year." + monthS + "." + dayS
        refreshPlayerInfo()

        // Only the left edge starts a swipe-back, and the width of that edge comes from edgeSize.
        setSwipeBackEnabled(true)
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        swipeBackLayout.edgeSize = edgeSize
    }

    fun refreshPlayerInfo() {
        // Returns without touching the views when there is no play control, no current song, a
        // null path or no stored record for that path.
        PlayControlManager.instance.playControl?.getPlaySong()?.apply {
            val path = this.path ?: return
            val info = LocalMusicStore.SongInfoDao.findByPath(path)
            // Inside this apply, this is the stored SongInfo record, so title, artist, data and
            // album_path read its fields.
            info?.apply {
                findViewById<TintTextView>(R.id.lock_song_name).text = title
                findViewById<TintTextView>(R.id.lock_singer_name).text = artist
                // A song counts as a favorite when a favorite entry exists for its path.
                val isFavorite = LocalMusicStore.SongInfoDao.findFavoriteByPath(path) != null
                AlbumArtUtil.loadAlbumArt(findViewById(R.id.lock_song_img), this.data, 3)
                // A null album_path, or a file that no longer exists, gets the minor tint on the
                // artwork view.
                if (this.album_path == null || !File(this.album_path).exists()) {
                    findViewById<TintImageView>(R.id.lock_song_img).setImageTintList(R.color.minor)
                }
                findViewById<TintImageView>(R.id.lock_control_mode).apply {
                    setImageResource(
                        PlayControlManager.instance.getPlayModeIcon(
                            PlayControlManager.instance.playControl?.getPlayMode()
                        )
                    )

                    setImageTintList(R.color.white)
                }
                findViewById<ImageView>(R.id.lock_control_play).apply {
                    // Selected for play states 10 and 12. With no play control the value is null,
                    // which matches neither, so the button shows unselected.
                    this.isSelected = PlayControlManager.instance.playControl?.getPlayState().let { it == 10 || it == 12 }

                }
                findViewById<ImageView>(R.id.lock_control_like).apply {
                    this.isSelected = isFavorite

                }
            }
        }
    }


}
