/*
 * Shows the settings screen. initListeners loads the touch and lock checkbox states from
 * PlayControlManager's helper and sets the title. initData wires each settings row and the back
 * button to listener classes that receive this activity. fetchAdConfig can show a loading dialog,
 * then configures Firebase Remote Config. When the fetch completes, it hands the dialog reference
 * and the config to RemoteConfigListener.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_more_setting.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import unnamed.AppInfo
import unnamed.CloseSettingsListener
import unnamed.DebugConfig
import unnamed.LockSettingClickListener
import unnamed.LockSwitchClickListener
import unnamed.PlayControlManager
import unnamed.RemoteConfigListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import unnamed.TouchCheckListener
import unnamed.TouchLayoutListener
import unnamed.UpdateCheckClickListener

class MoreSettingActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_more_setting
    }

    override fun initViews() {
    }

    override fun initListeners() {
        // When no control helper exists, touch control shows unchecked and lock shows checked,
        // because the two elvis defaults differ.
        setting_fragment_touch_check.isChecked =
            PlayControlManager.getControlHelper()?.isTouchChecked() ?: false
        setting_fragment_lock_check.isChecked =
            PlayControlManager.getControlHelper()?.isLockEnabled() ?: true
        header_title.text = getString(R.string.settings)
    }

    override fun initData() {
        setting_fragment_touch_check.setOnClickListener(TouchCheckListener(this))

        setting_fragment_touch_ly.setOnClickListener(TouchLayoutListener(this))

        setting_fragment_lock_check.setOnClickListener(LockSettingClickListener(this))

        setting_fragment_lock_ly.setOnClickListener(LockSwitchClickListener(this))

        setting_fragment_update.setOnClickListener(UpdateCheckClickListener(this))
        header_back.setOnClickListener(CloseSettingsListener(this))
    }

    /**
     * Opens this app's store page. It first tries a market-scheme intent limited to the Play Store
     * package. If nothing handles that, it tries a plain web URL. If neither resolves, nothing
     * happens.
     */
    fun openMarket() {
        try {
            //scheme 跳转到谷歌应用市场应用app的详情页面
            var intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("market://details?id=${AppInfo.getAppId()}"))
            intent.setPackage("com.android.vending")
            // Checking resolveActivity first keeps startActivity from throwing when no installed
            // app handles the intent.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=${AppInfo.getAppId()}"))
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("update error", "GoogleMarket Intent not found")
        }
    }

    fun fetchAdConfig(showProgressBar: Boolean) {
        Log.i("获取广告数据", "开始")
        val map = HashMap<String, String>()
        map["field"] = "MUSICPLAYERADCONFIG"

        // Shared with the listener so it can dismiss the dialog; element stays null when
        // showProgressBar is false.
        val tipDialog = Ref.ObjectRef<QMUITipDialog?>()
        tipDialog.element = null
        if (showProgressBar) {
            val builder = QMUITipDialog.Builder(this)
            builder.setIconType(1)
            builder.setTipWord(getString(R.string.loading))
            tipDialog.element = builder.create()
            tipDialog.element?.show()
        }

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // 4200 seconds is 70 minutes, so a fetchAndActivate inside that window is served from
        // cached values instead of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(DebugConfig.isDebug())
            .setMinimumFetchIntervalInSeconds(4200L)
            .build()

        mFirebaseRemoteConfig.setConfigSettings(configSettings)

        // Because this activity is passed in, the Tasks API drops the listener once the activity
        // stops. The listener gets tipDialog so it can dismiss the dialog, and showProgressBar to
        // know whether one was shown.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, RemoteConfigListener(this, showProgressBar, tipDialog, mFirebaseRemoteConfig))
    }
}
