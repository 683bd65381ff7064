/*
 * LitePal-persisted favorite marking one song ID, with an ordering index.
 */
package musicplayer.mp3.audioplayer.coolplay.modle

import org.litepal.crud.LitePalSupport

data class Favorite(
    var songID: String,
    var sortIndex:Int=0
) : LitePalSupport() {

}
