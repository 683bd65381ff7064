/*
 * A callback that ignores its Long argument and gives the playing indicator three random heights,
 * each in [0, 1) from Math.random.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.view.PlayingImgView

class PlayingImgAnimator(private val playingView: PlayingImgView) : (Long) -> Unit {
    fun randomizeHeights(l: Long) {
        playingView.setYValues(
            Math.random().toFloat(),
            Math.random().toFloat(),
            Math.random().toFloat()
        )
    }

    override operator fun invoke(long: Long) = randomizeHeights(long)
}
