// Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves: the crop request that the
// app builds starts UCropActivity, which writes the source image, cut to the aspect ratio asked for,
// to the destination and answers RESULT_OK.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var aspectX = 0f
    private var aspectY = 0f

    /** Options of the crop screen. */
    class Options {
        /** The stand-in's crop screen has no controls, so there are none to hide. */
        fun setHideBottomControls(hide: Boolean) {}
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        aspectX = x
        aspectY = y
    }

    fun withOptions(options: Options): UCrop = this

    /** Starts the crop screen; the answer comes to the activity's onActivityResult as REQUEST_CROP. */
    fun start(activity: Activity) {
        activity.startActivityForResult(intent(activity), REQUEST_CROP)
    }

    /** Starts the crop screen; the answer comes to the fragment's onActivityResult as REQUEST_CROP. */
    fun start(context: Context, fragment: Fragment) {
        fragment.startActivityForResult(intent(context), REQUEST_CROP)
    }

    private fun intent(context: Context) = Intent(context, UCropActivity::class.java)
        .putExtra(UCropActivity.EXTRA_INPUT_URI, source)
        .putExtra(UCropActivity.EXTRA_OUTPUT_URI, destination)
        .putExtra(UCropActivity.EXTRA_ASPECT_X, aspectX)
        .putExtra(UCropActivity.EXTRA_ASPECT_Y, aspectY)

    companion object {
        const val REQUEST_CROP = 69

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)
    }
}
