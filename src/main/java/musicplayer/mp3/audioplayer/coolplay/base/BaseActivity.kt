package musicplayer.mp3.audioplayer.coolplay.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import me.yokeyword.fragmentation.SupportActivity
import unnamed.ThemeSettings

/**
 * Base of the app's screens. onCreate sets the layout and then runs initViews, initData,
 * initListeners, initServices and afterInit, in that order; a screen whose layout id
 * is 0 is not set up at all.
 */
abstract class BaseActivity : SupportActivity() {
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun initData()
    abstract fun initListeners()
    open fun afterInit() {}
    open fun initServices() {}

    /** 1: the content starts below the status bar; 2: the content runs under a transparent status bar. */
    open val barMode: Int
        get() = 1

    /** The view that the status bar is laid over. */
    open fun getContentChildView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId == 0) return
        setContentView(layoutId)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(ThemeSettings.isDefaultTheme())
            if (barMode == 1) titleBar(getContentChildView())
        }.init()
        initViews()
        initData()
        initListeners()
        initServices()
        afterInit()
    }
}
