/*
 * Receives Android activity lifecycle callbacks for the given App and logs each one, tagged with
 * the callback name, along with the activity's local class name. Start and stop callbacks raise
 * and lower a counter stored on App, so the count depends on every start being matched by a stop.
 * When the count drops to zero, the playback progress timer is stopped. Unless the activity that
 * stopped last is a LockActivity, the current time is also saved under "splash_last_time" in the
 * default MMKV store.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.LockActivity

/**
 * Logs each lifecycle step and keeps app.startedActivities as the count of started activities.
 */
class ActivityLifecycleLogger: Application.ActivityLifecycleCallbacks {
    private val app: App
    constructor(app: App) {
        this.app = app
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // A null activity is logged as the text "null", because toString is called on the null
        // result of the safe call.
        Log.i("onActivityCreated", activity?.localClassName.toString())
    }

    override fun onActivityDestroyed(activity: Activity?) {
        Log.i("onActivityDestroyed", activity?.localClassName.toString())
        // Only a LockActivity triggers App.refreshActivityOf on destroy. Other activities trigger
        // it on start instead.
        when (activity) {
            is LockActivity -> App.refreshActivityOf(this.app, activity)

        }
    }

    override fun onActivityPaused(activity: Activity?) {
        Log.i("onActivityPaused", activity?.localClassName.toString())
    }

    override fun onActivityResumed(activity: Activity?) {
        Log.i("onActivityResumed", activity?.localClassName.toString())
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        Log.i("onActivitySave", activity?.localClassName.toString())
    }

    override fun onActivityStarted(activity: Activity?) {
        this.app.startedActivities = this.app.startedActivities + 1
        Log.i("onActivityStarted", activity?.localClassName.toString() + "  " + this.app.startedActivities)
        when (activity) {
            !is LockActivity -> App.refreshActivityOf(this.app, activity)
        }
    }

    override fun onActivityStopped(activity: Activity?) {
        this.app.startedActivities = this.app.startedActivities - 1
        Log.i("onActivityStopped", activity?.localClassName.toString() +" "+ this.app.startedActivities )
        // Zero means no activity is started. For example, start, start, stop, stop moves the count
        // 1, 2, 1, 0, so only the second stop reaches this branch.
        if (this.app.startedActivities == 0) {
            PlayControlManager.stopProgressTimer()
            when (activity) {
                !is LockActivity -> MMKV.defaultMMKV().encode("splash_last_time", System.currentTimeMillis())
            }
        }
    }


}
