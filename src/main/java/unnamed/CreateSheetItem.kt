package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The "create a playlist" row of the playlists tab, after favourites and recent. Item type 12 is
 * FilterAdapter's add row, whose button FolderItemClickListener answers.
 */
object CreateSheetItem : MultiItemEntity {
    override fun getItemType(): Int = 12
}
