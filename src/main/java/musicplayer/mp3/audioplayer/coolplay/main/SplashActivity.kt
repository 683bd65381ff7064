/*
 * Runs the splash screen: it plays an intro animation, asks InterstitialAdManager for an ad, and
 * starts a ticking text updater and a loading chain while it waits. onCreate either closes a
 * duplicate splash at once or requests the ad and calls initActivity. The flags configLoaded,
 * adShown and step change only through the internal setters, which are handed to helpers along
 * with this activity. startMainIfReady checks them all together and runs again on every resume and
 * when onDelayFinished fires, so whichever condition is met last can complete the move.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TCAgent

import java.util.concurrent.TimeUnit

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.app.BaseSplashActivity
import musicplayer.mp3.audioplayer.coolplay.bean.AdConfig
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity

import io.reactivex.Observable
import unnamed.ScanningTextUpdater
import unnamed.SplashLoadErrorConsumer
import unnamed.SplashLoadOnSubscribe
import unnamed.SplashLoadSuccessConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import androidx.lifecycle.Lifecycle
import unnamed.SplashStartAction
import unnamed.InterstitialAdManager
import unnamed.SplashAnimatorListener
import com.gyf.immersionbar.BarHide
import unnamed.MediaManager

/**
 * Splash screen. It moves on to MainSettingActivity only once step is 4, config is loaded, the ad
 * is shown and an activity of the app is started.
 */
class SplashActivity : BaseSplashActivity<MediaManager>() {
    /**
     * Uses the shared MediaManager instance rather than creating a loader per splash.
     */
    override val musicLoader: MediaManager = MediaManager.instance

    /**
     * Both flags start false and are only changed through setConfigLoaded and setAdShown.
     */
    private var configLoaded: Boolean = false
    private var adShown: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_splash3
    override fun onPreInit() {
    }

    override fun getPageType(): Int = 2

    override fun onInit(code: Int) {

        // Removes the entry keyed by AdConfig's simple class name from the default MMKV store on
        // every init, so no stored ad config outlives a splash start.
        MMKV.defaultMMKV().remove(AdConfig::class.java.getSimpleName())
        // If the ad has already been shown by the time init runs, neither the timers nor the
        // loading chain start, but the animation still plays.
        if (!adShown) {
            //延时开始
            startTimers()
        }

        startIntroAnimation()
    }

    override fun onPostInit() {
    }

    @SuppressLint("CheckResult")
    private fun startTimers() {
        // Fires every 1000 ms. Both chains are bound to ON_DESTROY, so their consumers never
        // run on a destroyed activity.
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                        AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                        this@SplashActivity,
                                        Lifecycle.Event.ON_DESTROY
                                )
                        )
                )
                .subscribe(ScanningTextUpdater(this@SplashActivity))

        // SplashLoadOnSubscribe runs on an io thread, and its result reaches the success or error
        // consumer on the main thread.
        Observable.create(SplashLoadOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                        AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                        this@SplashActivity,
                                        Lifecycle.Event.ON_DESTROY
                                )
                        )
                )
                .subscribe(
                        SplashLoadSuccessConsumer(this),
                        SplashLoadErrorConsumer(this)
                )

    }


    companion object {}

    override fun getWindowFlags(): BarHide = BarHide.FLAG_HIDE_NAVIGATION_BAR
    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, keyed by the same localClassName, so each visible
        // stretch is reported as one page view.
        TCAgent.onPageEnd(App.getInstance(), localClassName)
    }

    override fun onResume() {
        super.onResume()
        // Retrying here lets the splash move on when the user comes back after every condition has
        // already turned true in the background.
        startMainIfReady()
        TCAgent.onPageStart(App.getInstance(), localClassName)
    }

    internal fun startMainIfReady() {
        // Every check must pass: with step at 3 and the other three true, nothing happens until
        // step is set to 4 and another retry runs.
        if (step == 4
                && configLoaded
                && adShown
                && App.getInstance().startedActivities > 0
        ) {
            startActivity(Intent(this, MainSettingActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from the settings screen
            // does not return here.
            finish()
        }
    }


    /**
     * Starts at 0, and only setStep can raise it to the 4 that the start check requires.
     */
    private var step: Int = 0

    internal fun setConfigLoaded(configLoadedValue: Boolean) {
        this.configLoaded = configLoadedValue
    }

    internal fun setAdShown(adShownValue: Boolean) {
        this.adShown = adShownValue
    }

    internal fun setStep(stepValue: Int) {
        this.step = stepValue
    }

    /**
     * Called on the loading thread once songs were found: the config counts as loaded and the
     * start is tried again, on the main thread.
     */
    internal fun onDelayFinished() {
        // Setting the flag on the UI thread keeps it on the same thread as the check made from
        // onResume.
        runOnUiThread {
            setConfigLoaded(true)
            startMainIfReady()
        }
    }

    override fun onAfterInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(
                "SplashActivity",
                "重进 " + (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0)
        )
        super.onCreate(savedInstanceState)
        // If the intent only brought an existing task to the front, this extra splash closes
        // before super's init, the ad request and initActivity can run.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // SplashStartAction gets this activity, so the ad flow can report back through the
        // internal setters.
        InterstitialAdManager.showInterstitial(
                true,
                false,
                SplashStartAction(this)
        )

        initActivity()
    }
    private fun startIntroAnimation() {
        val logoView: ImageView =
                findViewById(R.id.splash_logo)

        val footerView: ImageView =
                findViewById(R.id.splash_footer)

        val nameView: TextView =
                findViewById(R.id.splash_name)
        val logoFadeIn = ObjectAnimator.ofFloat(
                logoView, "alpha", 0f, 1f
        )
        logoFadeIn.duration = 600L

        val logoSlideIn = ObjectAnimator.ofFloat(
                logoView, "translationY", 100f, 0f
        )
        logoSlideIn.duration = 600L

        val footerFadeIn = ObjectAnimator.ofFloat(footerView, "alpha", 0f, 1f)
        footerFadeIn.interpolator = AccelerateDecelerateInterpolator()
        footerFadeIn.duration = 400L

        val footerSlideIn = ObjectAnimator.ofFloat(footerView, "translationY", 60f, 0f)
        footerSlideIn.interpolator = AccelerateDecelerateInterpolator()
        footerSlideIn.duration = 400L

        val nameFadeIn = ObjectAnimator.ofFloat(nameView, "alpha", 0f, 1f)
        nameFadeIn.duration = 1000L

        val setIn = AnimatorSet()
        setIn.interpolator = LinearInterpolator()
        // The listener receives the footer animators and view, which are not part of this set.
        setIn.addListener(
                SplashAnimatorListener(
                        this@SplashActivity, footerFadeIn,
                        footerSlideIn, footerView
                )
        )
        // The logo fade and slide run together for 600 ms, then the name fades in for 1000 ms,
        // 1600 ms in all. The footer animators are not played here and are handed to the
        // listener.
        setIn.play(logoFadeIn).with(logoSlideIn).before(nameFadeIn)
        setIn.start()
    }

    /**
     * Closes the splash whatever msg is passed.
     */
    override fun onClose(msg: Int) {
        finish()
    }

}
