package musicplayer.mp3.audioplayer.coolplay.view.discreteseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The player panel's seek bar, from min to max (the song's length in milliseconds). Progress
 * changes and the start and end of a drag reach its listener.
 */
class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: DiscreteSeekBar)
        fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) = it.onProgressChanged(this@DiscreteSeekBar, value, fromUser)
                override fun onStartTrackingTouch(bar: SeekBar) = it.onStartTrackingTouch(this@DiscreteSeekBar)
                override fun onStopTrackingTouch(bar: SeekBar) = it.onStopTrackingTouch(this@DiscreteSeekBar)
            }
        })
    }
}
