/*
 * Handles a cropped image URI: it stores the URI's resolved file path in the activity's
 * pendingName and logs both values. It then loads the image with Glide into the edit image view,
 * showing a default drawable while loading.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditInfoActivity

class CropImageHandler(private val activity: EditInfoActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Log.i("图片裁剪之后：", uri.toString())
        activity.pendingName = getPathCompat(activity, uri)
        Log.i("图片裁剪之后转换：", activity.pendingName)
        val request = Glide
            .with(activity)
            .load(uri)
        request.placeholder(R.drawable.default_playlist)
        request.into(activity.findViewById(R.id.edit_img) as QMUIRadiusImageView)
    }
}
