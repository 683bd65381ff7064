/*
 * Runs a pick-then-crop flow. openGallery starts a picker. Its result makes a fresh target file in
 * the app's external pictures folder and launches a square UCrop on the picked image. The crop
 * result hands that file's Uri to the callback. The imageFile field links both results, so
 * createImageFile must run before startCrop or the REQUEST_CROP branch reads it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException

class ImageCropHelper(private val activity: Activity) {
        private lateinit var imageFile: File

        fun startCrop(uri: Uri) {
            // Crop output is written to imageFile, with a forced 1:1 aspect ratio.
            val uCrop = UCrop.of(uri, Uri.fromFile(imageFile)).withAspectRatio(1f, 1f)
               val options = UCrop.Options()
            options.setHideBottomControls(true)
           uCrop.withOptions(options).start(activity)
        }

        fun openGallery() {
            val intent = Intent(Intent.ACTION_PICK).apply {
                this.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            activity.startActivityForResult(intent, REQUEST_PICK)
        }

        /**
         * Cancelled or failed results are ignored.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: (Uri) -> Unit) {
            if (Activity.RESULT_OK != resultCode)
                return

            when(requestCode) {
                REQUEST_PICK -> {
                    createImageFile()
                    if (imageFile.exists()) {
                        // A successful pick is expected to carry an Intent; a null data Uri skips
                        // cropping.
                        val uri = data!!.data
                        uri?.let {u->
                          startCrop(u)
                        }
                    }
                }
               UCrop.REQUEST_CROP->{
                   val uri = Uri.fromFile(imageFile)
                   callback(uri)
               }
            }
        }

        fun createImageFile() {
            // The file is named by the current milliseconds, so each pick gets a new file; a
            // creation failure is only logged.
            imageFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString() + ".jpg")
            try {
                imageFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        companion object {
            private const val REQUEST_PICK = 4396
        }
    }
