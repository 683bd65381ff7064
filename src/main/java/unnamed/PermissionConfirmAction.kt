package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * The positive button of PermissionHelper's dialog: asks the system for the map's permissions,
 * under the map's request code.
 */
class PermissionConfirmAction(private val activity: Activity, private val perMap: PermissionHelper.PermissionMap) :
    OneArgAction<DialogController, Unit> {
    override fun apply(dialog: DialogController) {
        ActivityCompat.requestPermissions(activity, perMap.permissions, perMap.code)
    }
}
