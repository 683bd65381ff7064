/*
 * Lets the user pick a primary theme and a second accent colour from two horizontal lists, and
 * puts primary themes from index 2 up behind a rewarded video ad unless the user is VIP. initViews
 * builds both colour lists and the reward ad source. initListeners then wires the adapters and the
 * loading dialog, and calls updateAdVisibility with reset, which either applies themeIndex or
 * shows the free and paid unlock options. themeIndex, rewarded and the "theme_for_ad" store are
 * shared with the listener objects that receive this activity.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.reward.RewardedVideoAd
import com.tencent.mmkv.MMKV

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_colorful.*

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.adapter.ColorfulAdapter
import musicplayer.mp3.audioplayer.coolplay.main.adapter.SecondColorfulAdapter

import unnamed.AdProviderConfig
import unnamed.ColorfulItemClickListener
import unnamed.Colorful
import unnamed.ColorfulBackClickListener
import unnamed.OpenFreeClickListener
import unnamed.OpenVipClickListener
import unnamed.PlayControlManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import unnamed.AdSource
import unnamed.RewardedVideoAdListener
import unnamed.ShowRewardRunnable
import unnamed.ThemeColorItemClickListener
import unnamed.ThemeNotifier
import unnamed.ThemeSettings
import unnamed.ThemeUtils
import unnamed.ThemeWrapper
import unnamed.InterstitialAdManager
import org.greenrobot.eventbus.EventBus

class ColorfulActivity : ColorFulHelperActivity() {
    /**
     * Candidate theme, seeded from the current ThemeSettings.themeMode; it only becomes themeMode
     * when applyTheme runs, so the two can differ until then.
     */
    internal var themeIndex = ThemeSettings.themeMode

    internal lateinit var tipDialog: QMUITipDialog
    private lateinit var rewardHelper: AdSource

    /**
     * Written through setRewarded and read through isRewarded; cancelling the loading dialog
     * resets it to false.
     */
    private var rewarded = false

    /**
     * Keys in this store are theme indexes as strings, such as "3"; applyTheme writes the key and
     * updateAdVisibility reads it.
     */
    private val themeStore = MMKV.a(1, "theme_for_ad")

    private val adUnitId = AdProviderConfig.getDownloadConfig();

    private lateinit var colorList : ArrayList<Colorful>
    private lateinit var secondColorList : ArrayList<Colorful>

    internal lateinit var colorfulAdapter: ColorfulAdapter
    internal lateinit var secondColorfulAdapter : SecondColorfulAdapter
    override fun getLayoutId(): Int = R.layout.fragment_colorful

    override val barMode: Int
        get() = 2

    override fun afterInit() {

    }

    override fun finish() {
        // Joins themeMode and the stored second colour with an underscore, so mode 3 with second
        // colour 5 posts "3_5"; if no colour was stored, the colour part is 0.
        EventBus.getDefault().post(ThemeWrapper("${ThemeSettings.themeMode}_${MMKV.defaultMMKV().decodeInt("second_theme_color", 0)}"))
        super.finish()
    }

    override fun initData() {
        header_back.setOnClickListener(ColorfulBackClickListener(this))
        open_free_ly.setOnClickListener(OpenFreeClickListener(this))
        open_money_ly.setOnClickListener(OpenVipClickListener(this))
    }

    override fun initViews() {
        // Positions line up with ThemeSettings.themeMode because setupAdapters uses themeMode as
        // the selected index; positions 0 and 1 are always applied, and 2 to 4 need the ad flag or
        // VIP.
        colorList = arrayListOf(
                Colorful(resources.getColor(R.color.pirmary_theme_color2)),
                Colorful(resources.getColor(R.color.md_black_1000)),
                Colorful(resources.getColor(R.color.a5)),
                Colorful(resources.getColor(R.color.a0)),
                Colorful(resources.getColor(R.color.a11)))

        // The position picked in this list is the value kept under "second_theme_color" and
        // restored as secondColorfulAdapter.selectedIndex.
        secondColorList = arrayListOf(
                Colorful(resources.getColor(R.color.a0)),
                Colorful(resources.getColor(R.color.a1)),
                Colorful(resources.getColor(R.color.a4)),
                Colorful(resources.getColor(R.color.a5)),
                Colorful(resources.getColor(R.color.a6)),
                Colorful(resources.getColor(R.color.a7)),
                Colorful(resources.getColor(R.color.a8)),
                Colorful(resources.getColor(R.color.a9)),
                Colorful(resources.getColor(R.color.a10)),
                Colorful(resources.getColor(R.color.a11)),
                Colorful(resources.getColor(R.color.a2)),
                Colorful(resources.getColor(R.color.a3)))

        // rewardHelper is lateinit, so it must be set here before showRewardAd or onDestroy touch
        // it.
        rewardHelper = AdSource("ad_reward")
    }

    private fun createTipDialog() {
        val builder = QMUITipDialog.Builder(this).apply {
            setIconType(1)
            setTipWord("Loading..")
        }
        tipDialog = builder.create()
    }

    override fun initListeners() {
        header_title.text = getString(R.string.them_colorful)
        setupAdapters()
        createTipDialog()
        // setupLoadingDialog must follow createTipDialog, since it configures the lateinit
        // tipDialog.
        setupLoadingDialog()
    }

    /**
     * Backing out of the loading dialog drops the request for the reward ad, so an ad that loads
     * later is not shown.
     */
    private fun setupLoadingDialog() {
        tipDialog.setCancelable(true)
        tipDialog.setOnCancelListener { rewarded = false }
    }

    private fun setupAdapters() {
        colorfulAdapter = ColorfulAdapter()
        secondColorfulAdapter = SecondColorfulAdapter()

        colorful_color_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorful_color_list.adapter = colorfulAdapter
        colorfulAdapter.setNewData(colorList)

        colorful_color_second_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorful_color_second_list.adapter = secondColorfulAdapter
        secondColorfulAdapter.setNewData(secondColorList)
        // Restores the saved accent choice, defaulting to the first entry when nothing is stored.
        secondColorfulAdapter.selectedIndex = MMKV.defaultMMKV().decodeInt("second_theme_color", 0)
        secondColorfulAdapter.setOnItemClickListener(ThemeColorItemClickListener(this))
        colorfulAdapter.setOnItemClickListener(ColorfulItemClickListener(this))
        colorfulAdapter.selectedIndex = ThemeSettings.themeMode

        // With reset, the flag for the current index is read before the keys "2", "3" and "4" are
        // passed to d.
        updateAdVisibility(true)
    }

    override fun onDestroy() {
        rewardHelper.destroy()
        // The interstitial runs only when the activity is really closing, not when it is recreated
        // for a configuration change.
        if (!isChangingConfigurations) InterstitialAdManager.showInterstitial(useCommonConfig = true, doneCallback = {})
        super.onDestroy()
    }

    internal fun showRewardAd() {
        // showAfterLoad asks the helper to show the ad as soon as it loads; load results go to the
        // listener built with this activity.
        rewardHelper.loadAd(adUnitId, RewardedVideoAdListener(this), showAfterLoad = true)
    }

    /**
     * Commits themeIndex to ThemeSettings, records it in themeStore under its string key, retints
     * the screen, hides both unlock options and notifies theme listeners.
     */
    internal fun applyTheme() {
        Log.i(this.localClassName, "${Thread.currentThread().name} setTheme $themeIndex")
        ThemeSettings.themeMode = themeIndex
        themeStore.b("${ThemeSettings.themeMode}", true)
        ThemeUtils.applyTint(this@ColorfulActivity)
        open_free_ly.visibility = View.GONE
        open_money_ly.visibility = View.GONE
        ThemeNotifier.notifyThemeChanged()
    }

    internal fun isRewarded(): Boolean {
        return rewarded
    }

    internal fun setRewarded(rewarded: Boolean) {
        this.rewarded = rewarded
    }

    /**
     * Accepts either a Google or a Facebook rewarded ad object; anything else, including null, is
     * ignored.
     */
    internal fun showAd(ad: Any?) {
        if (ad is RewardedVideoAd) {
            ad.show()
        } else if (ad is com.facebook.ads.RewardedVideoAd) {
            ad.show()
        }
    }

    /**
     * The theme is applied if the stored flag for themeIndex is set, the user is VIP, or
     * themeIndex is 0 or 1. For example, a non-VIP user on index 3 with no flag sees the unlock
     * options, and ShowRewardRunnable is queued.
     */
    internal fun updateAdVisibility(reset: Boolean = false, unlock: Boolean = false) {
        val themeIndex = themeIndex
        themeIndex.toString()?.let {
            val playAd = themeStore.a(it, false)
            if (reset) {
                themeStore.d("2")
                themeStore.d("3")
                themeStore.d("4")
            }
            if (playAd || PlayControlManager.isVipUser() || this.themeIndex < 2) {
                applyTheme()
            } else {
                open_free_ly.visibility = View.VISIBLE
                open_money_ly.visibility = View.VISIBLE
                // post queues the runnable on the UI thread to run after the layout that makes the
                // options visible.
                open_money_ly.post(ShowRewardRunnable(this@ColorfulActivity))
            }
        }

    }
}
