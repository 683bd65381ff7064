/*
 * LitePal-persisted song record, shown as item type 11 in multi-type lists. It carries nullable
 * album, genre and artist cover paths, last-play and insert timestamps, and isGenred and deleted
 * flags.
 */
package musicplayer.mp3.audioplayer.coolplay.modle

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.litepal.crud.LitePalSupport

class SongInfo (var data: String, var song_id: String, var artist: String, var title: String) : LitePalSupport(), MultiItemEntity {
    override fun getItemType(): Int {
        return 11
    }

    /**
     * Identity rests on data alone, with hashCode matching. Two records with the same data are
     * equal even if song_id or title differ, so sets and distinct() collapse them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || SongInfo::class.java != other::class.java) return false

        val songInfo = other as SongInfo?

        return data == songInfo!!.data

    }

    var genres:String? = null
    var genre_path: String? = null//流派封面
    var singer_path: String? = null//艺术家封面
    override fun hashCode(): Int {
        return data.hashCode()
    }

    var song_path: String? = null
    var album: String? = null
    var size: Long = 0
    var sortIndex = 0
    var lastPlayTime = 0L
    var duration: Long = 0 // 毫秒
    var album_id: String? = null//专辑id
    var album_path: String? = null//专辑封面
    var insertTime =0L

    /**
     * Leaves out genres, genre_path, singer_path, song_path, sortIndex, insertTime and both
     * boolean flags.
     */
    override fun toString(): String {
        return "SongInfo{" +
                " song_id='" + song_id + '\''.toString() +
                ", duration=" + duration +
                ", artist='" + artist + '\''.toString() +
                ", album='" + album + '\''.toString() +
                ", album_id='" + album_id + '\''.toString() +
                ", album_path='" + album_path + '\''.toString() +
                ", data='" + data + '\''.toString() +
                ", size=" + size +
                ", title='" + title + '\''.toString() +
                ", lastPlayTime=" + lastPlayTime +
                '}'.toString()
    }

    var isGenred=false

    var deleted=false

}
