/*
 * Glide transformation that centre-crops the source to a square and draws it as a circle, with the
 * pixels multiplied by a top-to-bottom gradient so the lower part fades. Every instance is equal
 * to every other and writes the same disk cache key, so Glide treats them as one transformation.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleCropTransformation : BitmapTransformation() {
    private val ID = CircleCropTransformation::class.java.name
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    override fun transform(bitmapPool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The square's side is the shorter dimension: a 400x300 source gives size 300, x offset 50
        // and y offset 0, so the crop is centred.
        val size = Math.min(source.getWidth(), source.getHeight())

        val x = (source.getWidth() - size) / 2
        val y = (source.getHeight() - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)

        // The output is size by size and comes from Glide's pool; outWidth and outHeight are not
        // used.
        val result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)


        val location = floatArrayOf(0.5f, 0.7f, 1f)
        val colors = intArrayOf(Color.WHITE, Color.parseColor("#4fffffff"), Color.TRANSPARENT)


        // Gradient stops over the cropped square's height: white up to 0.5, then the parsed
        // colour at 0.7, then fully transparent at the end.
        val gradient = LinearGradient(
            size / 2f, 0f,
            size / 2f, size.toFloat(), colors, location, Shader.TileMode.CLAMP

        )

        val composeShader = ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY)
        paint.shader = composeShader
        paint.isAntiAlias = true
        // The radius is half the side, so the circle touches all four edges of the square.
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        return result
    }

    /**
     * Equality, hashCode and the cache key all depend only on the class name.
     */
    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
