// Stand-in for uCrop's crop screen (see UCrop.kt): it reads the source image, cuts its middle to the
// aspect ratio asked for (or keeps the image whole when none was asked for, or when it is no image it
// can read), writes it to the destination and answers RESULT_OK with the output URI.
// The manifest needs: <activity android:name="com.yalantis.ucrop.UCropActivity" />
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(EXTRA_OUTPUT_URI)
        val result = try {
            if (source == null || destination == null) throw IOException("No image to crop")
            crop(source, destination, intent.getFloatExtra(EXTRA_ASPECT_X, 0f), intent.getFloatExtra(EXTRA_ASPECT_Y, 0f))
            RESULT_OK
        } catch (e: IOException) {
            RESULT_CANCELED
        }
        setResult(result, Intent().putExtra(EXTRA_OUTPUT_URI, destination))
        finish()
    }

    private fun crop(source: Uri, destination: Uri, aspectX: Float, aspectY: Float) {
        val bytes = open(source).use { it.readBytes() }
        val image = if (aspectX > 0f && aspectY > 0f) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
        openOutput(destination).use { out ->
            if (image == null) {
                out.write(bytes)
                return
            }
            // The largest middle part of the image with the ratio aspectX : aspectY.
            var width = image.width
            var height = (width * aspectY / aspectX).toInt()
            if (height > image.height) {
                height = image.height
                width = (height * aspectX / aspectY).toInt()
            }
            val part = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
            part.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "file") FileInputStream(File(uri.path!!))
        else contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")

    private fun openOutput(uri: Uri): OutputStream =
        if (uri.scheme == "file") FileOutputStream(File(uri.path!!))
        else contentResolver.openOutputStream(uri) ?: throw IOException("Cannot write $uri")

    internal companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY"
    }
}
