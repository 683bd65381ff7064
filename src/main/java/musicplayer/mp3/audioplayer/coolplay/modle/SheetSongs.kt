/*
 * LitePal row linking one song ID to a sheet ID, with an ordering index.
 */
package musicplayer.mp3.audioplayer.coolplay.modle

import org.litepal.crud.LitePalSupport

data class SheetSongs(
    var sheetID: Int,
    var songID: String,
    var sortIndex:Int=0
) : LitePalSupport() {
}
