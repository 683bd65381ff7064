/*
 * Handles a Remote Config task result for the settings screen. It dismisses the progress dialog
 * held in progressHolder when one was shown, then on success compares the remote version with the
 * installed version code and offers an update dialog, or a no-update toast when progress was
 * shown. Unlike the main-activity listener, it stores no config values.
 */
package unnamed

import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity
import musicplayer.mp3.audioplayer.coolplay.R

/**
 * 配置获取监听器
 * */
class RemoteConfigListener(val activity: MoreSettingActivity, val showProgress: Boolean,val progressHolder:Ref.ObjectRef<*>, val config: FirebaseRemoteConfig): OnCompleteListener<Boolean> {


    override fun onComplete(task: Task<Boolean>) {
        // The holder's element is cast to QMUITipDialog?, so a null element skips the dismiss and
        // an element of any other type throws ClassCastException.
        if(showProgress){
            (progressHolder.element as QMUITipDialog?)?.dismiss()
        }
        if (task.isSuccessful) {
            val version = config.getString("version")
            // Dots are stripped, so "1.2.3" becomes 123. A missing ("") or non-numeric value counts
            // as 0, so no update is offered.
            val compareVersion = version.replace(".", "").toIntOrNull() ?: 0
            val appVersion = AppInfo.getVersionCode()
            /**比较到是不是高版本 提示用户更新*/
            val noHint = MMKV.defaultMMKV().decodeInt("no_hint", 0)
            // A remote version at or below the stored no_hint value is not offered again; for
            // example, no_hint 123 hides version "1.2.3".
            if (compareVersion > appVersion && compareVersion > noHint) {
                val dialog = MaterialDialog(activity)
                dialog.title(R.string.update_prompt, null)
                dialog.message(R.string.no20_yes, null, null)
                dialog.positiveButton(R.string.no_thank, null, MoreSettingUpdateDeclineAction)
                dialog.negativeButton(R.string.yes, null, MoreSettingConfirm(this))
                dialog.cancelable(false)
                dialog.checkBoxPrompt(R.string.no_hint, null, false, NoHintSaver(compareVersion))
                dialog.show()
            }else if(showProgress){
                AlbumArtUtil.showToast(R.string.no_update, null, false)
            }

        } else {
            Log.i("Config", "Fetch failed:")
        }
    }
}
