package unnamed

import android.graphics.BitmapFactory
import android.graphics.Outline
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.Toast
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * Shows things to the user: a song's album art in an image view, the playing marker of a row, and
 * short toasts.
 */
object AlbumArtUtil {
    /**
     * Shows the picture embedded in the audio file at songPath, with corners rounded by cornerDp;
     * the default cover when it has none. crossFade fades the picture in.
     */
    fun loadAlbumArt(view: ImageView, songPath: String?, cornerDp: Int = 0, crossFade: Boolean = true) {
        val art = songPath?.let {
            try {
                MediaMetadataRetriever().run {
                    try { setDataSource(it); embeddedPicture } finally { release() }
                }
            } catch (e: Exception) {
                null
            }
        }
        val bitmap = art?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap == null) {
            view.setImageResource(R.drawable.ic_empty_music_2)
            return
        }
        view.setImageBitmap(bitmap)
        if (cornerDp > 0) {
            val radius = DisplayUtils.dpToPx(cornerDp.toFloat()).toFloat()
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
            view.clipToOutline = true
        }
        if (crossFade) view.apply { alpha = 0f }.animate().alpha(1f).start()
    }

    /** Shows the playing marker of a row while its song plays. */
    fun setPlayingState(view: View, playing: Boolean) = setVisible(view, playing)

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A toast of the string resource, or of the message when no resource is given. */
    fun showToast(resId: Int? = null, message: String? = null, longTime: Boolean = false) {
        val app = App.getInstance()
        Toast.makeText(app, resId?.let { app.getString(it) } ?: message.orEmpty(),
            if (longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

/** AlbumArtUtil.setVisible as an extension of the view. */
fun View.setVisible(visible: Boolean) = AlbumArtUtil.setVisible(this, visible)
