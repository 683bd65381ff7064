package unnamed

import android.view.View

class LockPreviousClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Skips to the previous song, or does nothing while the manager holds no play control.
        PlayControlManager.instance.getPlayControl()?.playPrevious()
    }

    companion object {
        /**
         * One shared instance serves every caller, since the listener keeps no state.
         */
        val instance = LockPreviousClickListener()
    }
}
