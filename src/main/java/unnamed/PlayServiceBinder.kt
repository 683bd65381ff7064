package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import musicplayer.mp3.audioplayer.coolplay.service.PlayService

/**
 * Binds an activity to PlayService (creating the service if it isn't running); the activity
 * unbinds the same connection when it shuts down.
 */
class PlayServiceBinder(private val activity: Activity) {
    /** Does nothing without a connection. */
    fun bind(connection: ServiceConnection?) {
        connection ?: return
        activity.bindService(Intent(activity, PlayService::class.java), connection, Context.BIND_AUTO_CREATE)
    }
}
