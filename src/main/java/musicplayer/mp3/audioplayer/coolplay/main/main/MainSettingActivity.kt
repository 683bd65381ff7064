/*
 * Extends the main screen with its settings rows. initData gives each row its click listener, and
 * initListeners checks the night mode and equalizer boxes from the control helper. The rate row
 * may be clicked on the user's behalf, at most twice, using a value stored under "rate_key".
 * timeViewUpdater is added to PlayControlManager's callbacks in initServices and removed in
 * onDestroy. onTimeoffChanged updates the time-off label and closes the screen when the time runs
 * out.
 */
package musicplayer.mp3.audioplayer.coolplay.main.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_main.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.service.PlayService
import unnamed.AppInfo
import unnamed.EqualizerClickListener
import unnamed.OpenColorfulClickListener
import unnamed.OpenEqualizerClickListener
import unnamed.OpenMoreSettingListener
import unnamed.PlayControlManager
import unnamed.OpenScanClickListener
import unnamed.ShareClickListener
import unnamed.RateClickListener
import unnamed.StopServiceClickListener
import unnamed.TimeOffClickListener
import unnamed.TimeViewUpdater
import unnamed.ViewFolderClickListener
import unnamed.VipClickListener

class MainSettingActivity : Main1Activity() {
    /**
     * The same instance is added in initServices and removed in onDestroy, so removal finds it.
     */
    private val timeViewUpdater = TimeViewUpdater(this)

    override fun getContentChildView(): View {
        return findViewById(R.id.main_draw)
    }

    override fun initData() {
        super.initData()
        setting_fragment_timeoff_ly.setOnClickListener(TimeOffClickListener(this));
        setting_fragment_equalizer_check.setOnClickListener(EqualizerClickListener(this));
        setting_fragment_equalizer_ly.setOnClickListener(OpenEqualizerClickListener(this));
        setting_fragment_night_ly.setOnClickListener(OpenColorfulClickListener(this))
        setting_fragment_exit.setOnClickListener(StopServiceClickListener(this));
        setting_fragment_scan.setOnClickListener(OpenScanClickListener(this))
        // The rate listener is attached before the checks below, so performClick runs
        // RateClickListener.
        setting_fragment_rate.setOnClickListener(RateClickListener(this))
        val prefs = MMKV.defaultMMKV()
        // -1 means no value yet and is stored as 0. At 0, the row is clicked and the current time
        // is stored. If the stored time is more than three days old (3*24*60*60*1000 = 259200000
        // ms, which fits in an Int), the row is clicked once more and 1 is stored. 1 stops all
        // further clicks.
        val last = prefs.decodeLong("rate_key", -1L);
        if (last == -1L) {
            prefs.encode("rate_key", 0L)
        } else if (last == 0L) {
            // also runs whenever the view is found, because performClick returns a non-null
            // Boolean. The value is stored whether or not the click was handled.
            findViewById<TextView>(R.id.setting_fragment_rate)?.performClick()?.also {
                prefs.encode("rate_key", System.currentTimeMillis())
            }
        } else if (last != 1L && (System.currentTimeMillis() - last > 3 * 24 * 60 * 60 * 1000)) {
            findViewById<TextView>(R.id.setting_fragment_rate)?.performClick()?.also {
                prefs.encode("rate_key", 1L)
            }
        }
        setting_fragment_more.setOnClickListener(OpenMoreSettingListener(this))
        setting_fragment_share.setOnClickListener(ShareClickListener(this))
        setting_fragment_vip.setOnClickListener(VipClickListener(this))
        setting_fragment_viewfolder.setOnClickListener(ViewFolderClickListener(this))
    }

    override fun initListeners() {
        super.initListeners()
        // With no control helper, both boxes start unchecked.
        setting_fragment_night_check.setChecked(
            PlayControlManager.getControlHelper()?.isNightMode ?: false
        )
        setting_fragment_equalizer_check.setChecked(
            PlayControlManager.getControlHelper()?.isEqualizerOn ?: false
        )

    }

    override fun onDestroy() {
        PlayControlManager.getCallbacks().remove(
            timeViewUpdater
        )
        super.onDestroy()
    }


    /**
     * Tries the Play Store app first, then the web store page. If neither resolves, nothing
     * starts.
     */
    internal fun rateApp() {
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
            Log.e("rate error", "GoogleMarket Intent not found")
        }
    }

    override fun initServices() {
        super.initServices()
        PlayControlManager.getCallbacks().add(
            timeViewUpdater
        )

    }

    /**
     * A null time clears the label. A positive time is multiplied by 1000 before formatting, so 90
     * becomes 90000. Zero or less clears the label, stops PlayService and finishes this activity.
     */
    internal fun onTimeoffChanged(time: Int?) {
        if (time == null) {
            setting_fragment_timeoff_time.text = ""
            return
        }
        if (time > 0) {
            setting_fragment_timeoff_time.text = PlayControlManager.formatDuration(time * 1000)
        } else {
            setting_fragment_timeoff_time.text = ""
            App.getInstance().stopService(Intent(App.getInstance(), PlayService::class.java))
            finish()
        }
    }

}
