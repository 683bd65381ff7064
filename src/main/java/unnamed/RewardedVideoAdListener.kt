/*
 * Reacts to rewarded video ad events for a ColorfulActivity. On load it dismisses the tip dialog
 * and shows the ad if the activity reports isRewarded, and on close with a true flag it applies
 * the theme. On failure it subscribes to FalseEmitter on an io thread and handles each Boolean on
 * the main thread, dropping the subscription at ON_DESTROY. True applies the theme; false
 * dismisses the dialog, shows a toast and clears the rewarded flag.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity
import musicplayer.mp3.audioplayer.coolplay.R

class RewardedVideoAdListener(val activity: ColorfulActivity) : AdEventListener {
  override fun onAdFailed(channel: String?, key: String) {
    Observable.create(FalseEmitter)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    activity,
                    Lifecycle.Event.ON_DESTROY
                )
            )
        )
        .subscribe { ad ->
          if (ad) {
            activity.applyTheme()
          } else {
            activity.tipDialog.dismiss()
            // The toast and flag reset happen only while isRewarded is true.
            if (activity.isRewarded()) {
              AlbumArtUtil.showToast(R.string.loadfailed)
              activity.setRewarded(false)
            }
            Log.i(activity.localClassName, "onRewardedVideoAdFailedToLoad")
          }
        }
  }

  override fun onAdLoaded(channel: String, adWrapper: AdWrapper) {
    Log.i(
        activity.localClassName,
        "Rewarded video ad is loaded and ready to be displayed!"
    )
    activity.tipDialog.dismiss()
    // The loaded ad is dropped when isRewarded is false, but the dialog is dismissed either way.
    if (activity.isRewarded()) {
      activity.showAd(adWrapper.realAd)
    }
  }

  override fun onAdShown(channel: String, key: String) {
    // do nothing
  }

  override fun onAdClosed(channel: String, key: String, other: Any) {
    // other must be a Boolean; any other value throws ClassCastException here.
    val isRewarded = other as Boolean
    Log.i(activity.localClassName, "onAdClose $channel $other")
    if (isRewarded) {
      Log.i(activity.localClassName, "Rewarded video completed!")
      activity.applyTheme()
    }
  }

  override fun onAdClicked(channel: String, key: String) {
    // do nothing
  }

  override fun onAdDismissed(channel: String, key: String) {
    // do nothing
  }
}
