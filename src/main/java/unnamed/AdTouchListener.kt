/*
 * Logs which part of a native ad got a touch-down, choosing the message by view id; all other
 * touch actions are ignored.
 */
package unnamed

import android.util.Log
import android.view.MotionEvent
import android.view.View

import musicplayer.mp3.audioplayer.coolplay.R

object AdTouchListener : View.OnTouchListener {
  override fun onTouch(
    view: View,
    event: MotionEvent
  ): Boolean {
    if (event?.action == MotionEvent.ACTION_DOWN) {
      when (view?.id) {
        R.id.native_ad_call_to_action -> Log.d("mNativeBannerAd", "Call to action button clicked")
        R.id.native_icon_view -> Log.d("mNativeBannerAd", "Main image clicked")
        else -> Log.d("mNativeBannerAd", "Other ad component clicked")
      }
    }

    // Returning false leaves the event unconsumed, so the view's normal click handling still runs.
    return false
  }
}
