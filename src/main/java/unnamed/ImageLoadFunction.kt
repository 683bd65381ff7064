/*
 * Loads an image URL into the ImageView with Glide, showing the placeholder resource until it
 * loads, preferring RGB_565 decoding, and cropping to a circle only when circleCrop is true.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

class ImageLoadFunction(private val imageView: ImageView, private val circleCrop: Boolean) : (String, Int) -> Unit {
  override operator fun invoke(url: String, placeholderId: Int) {
    Glide.with(imageView.context)
      .load(url)
      .apply {
        if (circleCrop) {
          transform(CircleCropTransformation())
        }
      }
      .format(DecodeFormat.PREFER_RGB_565)
      .placeholder(placeholderId)
      .into(imageView)
  }
}
