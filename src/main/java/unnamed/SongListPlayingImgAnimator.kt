/*
 * Each call gives the playing indicator three new random y values between 0 and 1; the Long
 * argument is ignored.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.view.PlayingImgView

class SongListPlayingImgAnimator(private val playingView: PlayingImgView) :

    (Long) -> Unit {

  override fun invoke(p1: Long) {
      playingView.setYValues(
          Math.random().toFloat(), Math.random().toFloat(), Math.random()
          .toFloat()
      )
  }

}
