/*
 * Connects the play screen's seek bar to playback. While the bar moves, the current-time label is
 * rewritten from the bar value. Playback seeks to that position only when the touch is released,
 * and progress is synced after that.
 */
package unnamed

import android.util.Log
import com.bilibili.magicasakura.widgets.TintTextView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.view.discreteseekbar.DiscreteSeekBar

class PlaySeekBarListener(private val fragment: PlayFragment) : DiscreteSeekBar.OnProgressChangeListener {
    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar){
        Log.i("mxm onStopTrackingTouch", seekBar.progress.toString())
        // If there is no play control the seek is skipped, but syncProgress still runs.
        PlayControlManager.instance.getPlayControl()?.seekTo(seekBar.progress)
        PlayControlManager.instance.syncProgress()
    }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        // If the fragment has no view yet, or the label is missing, the update is silently
        // skipped.
        fragment.view?.findViewById<TintTextView>(R.id.play_fragment_current_duration)?.text = PlayControlManager.instance.formatDuration(value)
    }
}
