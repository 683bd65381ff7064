/*
 * Handles the result of a Remote Config task for the main activity. It closes the progress dialog
 * when one was shown, then on success applies the ad timeout, copies eleven ad and timing keys
 * into the default MMKV store, and compares the remote version with the installed version code. A
 * newer version above the stored no_hint value brings up an update dialog; otherwise only a check
 * that showed progress gets a no-update toast. A failed task is only logged.
 */
package unnamed

import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity
import musicplayer.mp3.audioplayer.coolplay.R

/**
 * 配置获取监听器
 * */
class MainRemoteConfigListener(val activity: Main1Activity, val showProgress: Boolean, val config: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (showProgress) {
            // Dismissed before the result is checked, so the progress dialog closes on failure
            // too.
            activity.tipDialog.dismiss()
        }
        if (task.isSuccessful) {
            val updated = task.getResult()
            Log.i("Config", "Config params updated: " + updated + " ")


            // A missing ("") or non-numeric ad_time_out keeps the current timeout.
            config.getString("ad_time_out").toLongOrNull()?.let { AppContext.setAdTimeout(it) }
            // Each value is stored as a string; a key missing remotely stores "" over any earlier
            // value.
            MMKV.defaultMMKV().apply {
                encode("request_time", config.getString("request_time"))
                encode("splash_between", config.getString("splash_between"))
                encode("setting_between", config.getString("setting_between"))
                encode("splash_wait", config.getString("splash_wait"))
                encode("ad_time_out", config.getString("ad_time_out"))
                encode("detail_between_count", config.getString("detail_between_count"))
                encode("detail_between_time", config.getString("detail_between_time"))
                encode("common_between_time", config.getString("common_between_time"))
                encode("flow", config.getString("flow"))
                encode("inter", config.getString("inter"))
                encode("reward", config.getString("reward"))
            }

            val version = config.getString("version")
            // For example, "2.1.0" becomes 210 and is compared against the integer version code. A
            // missing ("") or non-numeric value counts as 0, so no update is offered.
            val compareVersion = version.replace(".", "").toIntOrNull() ?: 0
            val appVersion = AppInfo.getVersionCode()
            /**比较到是不是高版本 提示用户更新*/
            val noHint = MMKV.defaultMMKV().decodeInt("no_hint", 0)
            // Example: remote "2.1.0" gives 210; with version code 205 and no_hint 0 the dialog
            // shows, but a stored no_hint of 210 hides it.
            if (compareVersion > appVersion && compareVersion > noHint) {
                val dialog = MaterialDialog(activity)
                dialog.title(R.string.update_prompt, null)
                dialog.message(R.string.no20_yes, null, null)
                // The "no thanks" button records a decline through MainUpdateDeclineAction.
                dialog.positiveButton(R.string.no_thank, null, MainUpdateDeclineAction)
                dialog.negativeButton(R.string.yes, null, MainConfirmLambda(this))
                // Back presses and outside touches do not close the dialog.
                dialog.cancelable(false)
                // The check box starts unchecked, and NoHintToggle receives the compared version.
                dialog.checkBoxPrompt(R.string.no_hint, null, false, NoHintToggle(compareVersion))
                dialog.show()
            }else if (showProgress){
                // Only a check that showed progress gets this toast; a check without progress
                // stays silent.
                AlbumArtUtil.showToast(R.string.no_update, null, false)
            }
        } else {
            Log.i("Config", "Fetch failed:")
        }
    }
}
