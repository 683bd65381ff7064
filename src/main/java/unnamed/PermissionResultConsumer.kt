/*
 * Acts on a permission request result from Rx. If the permission is granted, it binds the play
 * service from the play-control manager's activity using the manager's service connection; if
 * denied, it shows a toast. T plays no part in accept, and one shared instance lives in the
 * companion.
 */
package unnamed

import io.reactivex.functions.Consumer

class PermissionResultConsumer<T : Any> : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (granted){
            PlayServiceBinder(PlayControlManager.instance.getActivity())
                    .bind(PlayControlManager.instance.getServiceConnection())
        } else {
            AlbumArtUtil.showToast(message = "Permissions Denial")
        }
    }

    companion object {
        val instance = PermissionResultConsumer<Any>()
    }
}
