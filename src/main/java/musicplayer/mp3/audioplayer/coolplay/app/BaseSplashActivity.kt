package musicplayer.mp3.audioplayer.coolplay.app

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of the start-up screen. initActivity runs the hooks in this order: onPreInit, the layout
 * of getLayoutId with the bars that getWindowFlags hides, onInit with the page type, onPostInit
 * and onAfterInit. [musicLoader] is the loader of the data that the screen prepares. Back asks the
 * screen to close through onClose.
 */
abstract class BaseSplashActivity<T> : AppCompatActivity() {
    /** The loader the screen prepares its data with. */
    abstract val musicLoader: T

    abstract fun getLayoutId(): Int

    /** 1: the content starts below the status bar; 2: the content runs under it, as BaseActivity.barMode. */
    abstract fun getPageType(): Int

    /** The system bars hidden while the screen shows. */
    abstract fun getWindowFlags(): BarHide

    open fun onPreInit() {}

    /** [code] is the page type. */
    open fun onInit(code: Int) {}

    open fun onPostInit() {}

    open fun onAfterInit() {}

    /** Closes the screen; [msg] 0 means Back was pressed. */
    open fun onClose(msg: Int) {
        finish()
    }

    fun initActivity() {
        onPreInit()
        setContentView(getLayoutId())
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            hideBar(getWindowFlags())
            if (getPageType() == 1) titleBar(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        }.init()
        onInit(getPageType())
        onPostInit()
        onAfterInit()
    }

    override fun onBackPressed() {
        onClose(0)
    }
}
