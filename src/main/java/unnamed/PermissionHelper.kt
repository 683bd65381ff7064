/*
 * Checks runtime permissions and, when any is missing, asks the user through a dialog. A
 * PermissionMap bundles a title, a description, a code and the permission names.
 * requestPermissions shows the map's name and description, hands the map to
 * PermissionConfirmAction on confirm, and calls the RefuseCallback on cancel.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import musicplayer.mp3.audioplayer.coolplay.R

object PermissionHelper {
    /**
     * Returns true only when every permission is granted. The loop stops at the first denied one,
     * and an empty list gives true.
     */
    fun checkPermissions(context: Context, vararg permission: String): Boolean {
        var flag = true
        var i = 0
        while (i < permission.size) {
            // Context.checkSelfPermission exists from API 23. Older versions go through
            // ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = context.checkSelfPermission(permission[i]) == PackageManager.PERMISSION_GRANTED
            } else {
                flag = ContextCompat.checkSelfPermission(context, permission[i]) == PackageManager.PERMISSION_GRANTED
            }
            if (!flag) {
                break
            }
            i++
        }
        return flag
    }

    fun checkPermissions(context: Context, perMap: PermissionMap): Boolean {
        return checkPermissions(context, *perMap.permissions)
    }

    interface RefuseCallback {
        fun onRefuse()
    }

    class PermissionMap {
        companion object {
            var count = 1
        }

        val name: String
        val description: String
        val code: Int
        val permissions: Array<String>

        constructor(name: String, description: String, code: Int, permissions: Array<String>) {
            this.name = name
            this.description = description
            this.code = code
            this.permissions = permissions
        }
    }

    fun requestPermissions(perMap: PermissionMap, activity: Activity, refuse: RefuseCallback) {
        // When all permissions are already granted, nothing happens and neither button action
        // runs.
        if (!checkPermissions(activity, perMap)) {
            val dialog = MaterialDialog(activity)
            dialog.title(null, perMap.name)
            dialog.message(null, perMap.description)
            dialog.negativeButton(R.string.cancel, null, RefuseCallbackAction(refuse))

            dialog.positiveButton(R.string.confirm, null, PermissionConfirmAction(activity, perMap))

            // Not cancelable, so back presses and outside taps don't close the dialog.
            dialog.cancelable(false)
            dialog.show()
        }
    }
}
