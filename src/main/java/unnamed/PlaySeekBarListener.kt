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
        val playControl = PlayControlManager.instance.getPlayControl()
        playControl?.seekTo(seekBar.progress)
        PlayControlManager.instance.syncProgress()
    }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        val playDuration = fragment.view?.findViewById<TintTextView>(R.id.play_fragment_current_duration)
        playDuration?.text = PlayControlManager.instance.formatDuration(value)
    }
}
