/*
 * Keeps an ad wrapper unless its loadTime equals the negated songId.
 */
package unnamed

class SongIdFilter(private val songId: Long) : OneArgAction<AdWrapper, Boolean> {
  override fun apply(adWrapper: AdWrapper): Boolean {
    return isOtherSong(adWrapper)
  }

  fun isOtherSong(adWrapper: AdWrapper): Boolean {
    return adWrapper.loadTime != -songId
  }
}
