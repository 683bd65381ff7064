package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The positive button of PermissionHelper's dialog: asks the system for the map's permissions,
 * under the map's request code.
 */
class PermissionConfirmAction(private val activity: Activity, private val perMap: PermissionHelper.PermissionMap) :
    OneArgAction<MaterialDialog, Unit> {
    override fun apply(dialog: MaterialDialog) {
        ActivityCompat.requestPermissions(activity, perMap.permissions, perMap.code)
    }
}
